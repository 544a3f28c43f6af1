/*
 * Presents a chapter's six image entries in a vertical RecyclerView, framed by a banner ad and
 * followed by an interstitial ad when the user backs out. onCreate binds the layout, shows the
 * no-connection dialog from buildDialog whenever isConnected is false, then builds arrayList and
 * gives it to a ChapterAdapter before showing the banner. onBackPressed replaces the default exit:
 * it requests an interstitial and calls finish() only from the load-error or ad-dismissed
 * callback, each of which first destroys the banner.
 */
package com.veltetro.answer.grade4.science.chapter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.veltetro.answer.grade4.science.Ads.BannerAds;
import com.veltetro.answer.grade4.science.R;
import com.veltetro.answer.grade4.science.adapter.ChapterAdapter;
import com.veltetro.answer.grade4.science.databinding.ChapterMainBinding;
import com.veltetro.answer.grade4.science.model.ChapterModels;

import java.util.ArrayList;

public class Chapter12 extends AppCompatActivity {
    Activity activity;
    /**
     * Shared with the adapter by reference; its six entries become six rows in insertion order.
     */
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    ChapterMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        // Must precede the banner lookup, since findViewById searches the content view set here.
        setContentView(binding.getRoot());

        // Shown on top of the screen without stopping setup; its Back button is the only action
        // and closes this activity.
        if (!isConnected(Chapter12.this)) buildDialog(Chapter12.this).show();

        BannerAds.buildNewConfig(Chapter12.this);

        // Labels continue the numbering of the previous chapter, running 56Aaf to 61Aaf across
        // these six rows.
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-uHsZp5fhhYs/XrdwmULZ6_I/AAAAAAAAkNI/bdvV-IByHI8OKYU3XRenurl90LAMc6IQgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_56.jpg", "56Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-bhPoEhjvz6o/Xrdwm3UJydI/AAAAAAAAkNM/9aWbzvd7Gvw67L9q9phTTlT52WK5LxEuACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_57.jpg", "57Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-qvQxJsnC6Vg/XrdwoA1LDNI/AAAAAAAAkNY/zYqBrr_3248LNl2VsntZc3vZ85MjETMKwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_58.jpg", "58Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-sUEw-rSiKlU/XrdwpGOSGeI/AAAAAAAAkNk/hUhmt0qxY34AplSqeEKzETo9CXtxro17ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_59.jpg", "59Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-TrX31fsytuQ/XrdwrFCb2NI/AAAAAAAAkNw/8RIg8xJ5rP4yFVvGcru_EnUstE8qK-jtACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_60.jpg", "60Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-2bInn8Wi8_Q/XrdwrHd8aoI/AAAAAAAAkN0/l4bB7IJGyCcCFdzI1jB23DvzyuGKqfYqQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_61.jpg", "61Aaf"));

        binding.rvMain.setHasFixedSize(true);
        // A LinearLayoutManager with default orientation stacks the rows vertically.
        binding.rvMain.setLayoutManager(new LinearLayoutManager(Chapter12.this));
        ChapterAdapter adapter = new ChapterAdapter(Chapter12.this, arrayList);
        binding.rvMain.setAdapter(adapter);

        // Runs last so the list is already in place when the banner is attached.
        BannerAds.ShowBanner(Chapter12.this, findViewById(R.id.bannerId));
    }

    /**
     * Walks from the connectivity service to the active network to its capabilities; a null at any
     * step returns false, and only Wi-Fi or cellular transport returns true.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;

        if (cm != null) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    connected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
        }
        return connected;
    }

    /**
     * Builds but does not show the dialog; onCreate calls show() on the result.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Connection");
        builder.setMessage("Please help connect to the internet. \n\uD83D\uDE4F\uD83D\uDE4F\uD83D\uDE4F");

        builder.setPositiveButton("Back", (dialogInterface, i) -> finish());
        return builder;
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is skipped here, so finishing depends entirely on the load
        // listener; pressing back again while a load is pending sends another request.
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(Chapter12.this.getString(R.string.interstitial_ads), request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error the banner is released and the activity finishes without showing
                // an ad.
                BannerAds.DestroyBanner();
                finish();
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd interstitialAd) {
                interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissed() {
                        // Closing the ad is the normal exit path: banner released, then activity
                        // finished.
                        BannerAds.DestroyBanner();
                        finish();
                    }
                });
                interstitialAd.show(Chapter12.this);
            }
        });
    }
}
