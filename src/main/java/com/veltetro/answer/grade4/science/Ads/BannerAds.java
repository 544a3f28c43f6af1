package com.veltetro.answer.grade4.science.Ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.veltetro.answer.grade4.science.R;

/**
 * Ad set-up and the banner that the chapter screens show.
 */
public class BannerAds {
    private static final String TAG = "BannerAds";
    private static PAGBannerAd bannerAd;

    /** Sets up the ad SDK with the app id from strings.xml. */
    public static void buildNewConfig(Context context) {
        PAGConfig config = new PAGConfig.Builder().appId(context.getString(R.string.app_id)).build();
        PAGSdk.init(context, config, new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
                Log.w(TAG, "ad SDK set-up failed: " + code + " " + message);
            }
        });
    }

    /** Loads a banner and puts its view into the container; it becomes the banner last shown. */
    public static void ShowBanner(Activity activity, FrameLayout container) {
        PAGBannerRequest request = new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50);
        PAGBannerAd.loadAd(activity.getString(R.string.banner_ads), request, new PAGBannerAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                Log.w(TAG, "banner failed to load: " + code + " " + message);
            }

            @Override
            public void onAdLoaded(PAGBannerAd ad) {
                bannerAd = ad;
                container.removeAllViews();
                container.addView(ad.getBannerView());
            }
        });
    }

    /** Destroys the banner last shown. */
    public static void DestroyBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }
}
