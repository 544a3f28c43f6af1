/*
 * Sets up a chapter screen with a vertical RecyclerView, a banner ad and an exit interstitial, but
 * adds no entries to arrayList, so the adapter starts with zero rows. onCreate checks connectivity
 * through isConnected and shows buildDialog's warning when offline, then attaches the adapter and
 * banner. onBackPressed loads an interstitial and calls finish() only from the error or dismissal
 * callback, destroying the banner first.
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

public class Chapter14 extends AppCompatActivity {
    Activity activity;
    /**
     * No add calls appear in this class, so this list stays empty and the adapter receives zero
     * items.
     */
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    ChapterMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        // Content view must be set before the bannerId lookup at the end of onCreate.
        setContentView(binding.getRoot());

        // Setup continues behind the dialog; tapping Back there finishes the activity.
        if (!isConnected(Chapter14.this)) buildDialog(Chapter14.this).show();

        BannerAds.buildNewConfig(Chapter14.this);

        // Rows are laid out vertically by a LinearLayoutManager, and fixed size spares relayouts
        // when data changes.
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(Chapter14.this));
        ChapterAdapter adapter = new ChapterAdapter(Chapter14.this, arrayList);
        binding.rvMain.setAdapter(adapter);

        BannerAds.ShowBanner(Chapter14.this, findViewById(R.id.bannerId));
    }

    /**
     * False unless the active network reports Wi-Fi or cellular transport; null service, network
     * or capabilities all give false.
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
     * Returned unshown; onCreate shows it, and Back closes the activity.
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
        // The default back action is not called, so leaving waits on the listener; repeated
        // presses each start another load.
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(Chapter14.this.getString(R.string.interstitial_ads), request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // An error skips the ad: the banner is released and the screen finishes straight
                // away.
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
                        // After the user dismisses the ad, the banner is released and the activity
                        // ends.
                        BannerAds.DestroyBanner();
                        finish();
                    }
                });
                interstitialAd.show(Chapter14.this);
            }
        });
    }
}
