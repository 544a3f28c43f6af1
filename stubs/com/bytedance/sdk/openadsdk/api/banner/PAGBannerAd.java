/*
 * STAND-IN for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
 * Not the SDK: only the members this app calls, serving plain blank ads. See README.md.
 */
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGBannerAd {
    private final View bannerView;

    private PAGBannerAd(Context context, PAGBannerSize size) {
        // The blank banner: a plain grey view of the requested size.
        float density = context.getResources().getDisplayMetrics().density;
        bannerView = new View(context);
        bannerView.setBackgroundColor(Color.LTGRAY);
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(size.width * density), Math.round(size.height * density)));
    }

    /** Answers on the main thread: a blank banner once set up and online, else an error. */
    public static void loadAd(String slotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PAGSdk.answerLoad(listener::onError, () -> listener.onAdLoaded(new PAGBannerAd(PAGSdk.context(), request.size)));
    }

    public View getBannerView() {
        return bannerView;
    }

    /** Releases the banner: its view leaves the screen. */
    public void destroy() {
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }
}
