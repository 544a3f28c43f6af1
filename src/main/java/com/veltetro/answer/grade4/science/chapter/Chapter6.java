/*
 * Sets up a chapter screen with a RecyclerView, a connectivity warning, a banner and an
 * interstitial ad on leaving, but it adds no ChapterModels entries. onCreate inflates the layout,
 * shows the dialog from buildDialog when isConnected returns false, attaches ChapterAdapter to the
 * list and shows the banner. A back press starts an interstitial load. The activity finishes only
 * from the load-error callback or from the dismissal of the shown ad, each after
 * BannerAds.DestroyBanner.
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

public class Chapter6 extends AppCompatActivity {
    /**
     * Assigned in onCreate; rvMain and the root view both come from it.
     */
    ChapterMainBinding binding;
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad callback passes this stored reference to show(), because this inside the
        // anonymous listener does not refer to the activity.
        activity = this;
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // When offline, the dialog is shown but onCreate keeps going, so the adapter and banner
        // below are set up anyway.
        if (!isConnected(Chapter6.this)) buildDialog(Chapter6.this).show();
        BannerAds.buildNewConfig(Chapter6.this);
        // No entries are added: the pages run on from Chapter5 to Chapter7, so the list is empty.
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(Chapter6.this));
        // The adapter gets a list with zero entries, so the RecyclerView lays out no rows.
        ChapterAdapter adapter = new ChapterAdapter(Chapter6.this, arrayList);
        binding.rvMain.setAdapter(adapter);

        // Works only because setContentView already ran; otherwise no view would be found for
        // bannerId.
        BannerAds.ShowBanner(this, findViewById(R.id.bannerId));
    }

    // Connected means the active network uses Wi-Fi or cellular transport.
    public boolean isConnected(Context context) {
        // Returns false when any lookup on the way is null, and true only if Wi-Fi or cellular is
        // among the active network's transports.
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    result = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
        }
        return result;
    }

    public AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Connection");
        builder.setMessage("Please help connect to the internet. \n\uD83D\uDE4F\uD83D\uDE4F\uD83D\uDE4F");
        // finish() here refers to this activity rather than to the context parameter, so Back
        // always closes Chapter6.
        builder.setPositiveButton("Back", (dialog, which) -> finish());
        return builder;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the screen stays open until one of the ad
        // callbacks finishes it.
        PAGInterstitialRequest interstitialRequest = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(getString(R.string.interstitial_ads), interstitialRequest, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int i, String s) {
                BannerAds.DestroyBanner();
                // Exit still works when no ad can be loaded; the banner is torn down first.
                finish();
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                // Set before show() so the dismissal is caught.
                pagInterstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {
                        BannerAds.DestroyBanner();
                        // The exit waits until the ad is closed.
                        Chapter6.this.finish();
                    }
                });
                pagInterstitialAd.show(activity);
            }
        });
    }
}
