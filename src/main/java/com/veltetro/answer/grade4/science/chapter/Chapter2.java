/*
 * Shows eight chapter page images in a RecyclerView, guarded on entry by a network check and
 * closed through an interstitial ad. onCreate shows the buildDialog alert when isConnected fails,
 * but still goes on to prepare the banner config, fill the ChapterModels list, and attach it
 * through ChapterAdapter with a vertical LinearLayoutManager. After that it shows the banner. Back
 * presses load an interstitial whose load-error and dismiss callbacks both destroy the banner and
 * then finish the activity.
 */
package com.veltetro.answer.grade4.science.chapter;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.widget.FrameLayout;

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

public class Chapter2 extends AppCompatActivity {
    ChapterMainBinding binding;
    Activity activity;
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Being offline only warns; setup below continues because show() returns at once.
        if(!isConnected(Chapter2.this)){
            buildDialog(Chapter2.this).show();
        }

        BannerAds.buildNewConfig(this);

        // Eight entries, each pairing an image URL with a label string; ChapterAdapter receives
        // them in this order.
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-bns20shb0mM/XrdwfaVQgBI/AAAAAAAAkMQ/tyyKSGEyth4vgTrsz1HNMqUkGjqkMQvNQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_5.jpg","5Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-FHM-8FM74FQ/Xrdwph3y_MI/AAAAAAAAkNc/M5lsN08JT-8OY3zWACdGFfvnAb0UUV2KQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_6.jpg","6Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-xgk7eSdMHJs/Xrdwzr340EI/AAAAAAAAkO8/tkAKR8GxCtUNsV3PnKGf54nDkzJg1_fwQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_7.jpg","7Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-P4iKMvzDERA/Xrdw8o1bzkI/AAAAAAAAkQA/4fJuQsn_XtEiZkhBCbq_AJMnLzdLTfjmQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_8.jpg","8Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-N9JJE_NUUdU/Xrdw9Xmns7I/AAAAAAAAkQI/JXmV8wI1Zlwh9Kn41RkKqVLYqMx-09DTACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_9.jpg","9Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-y1faiOoc-Ho/XrdwAxmoymI/AAAAAAAAkH0/nxo5oxdyNk0uwfEsHJm6m9jYfKkGWY87ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_10.jpg","10Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-FJdEr41MK4k/XrdwAgRm3uI/AAAAAAAAkHw/Y6UCupLaEgAxr0YO-813oF_RDfkslwb1QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_11.jpg","11Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-SBCXCh_sz48/XrdwBznrf0I/AAAAAAAAkH8/FEakhULnWSou9gjtPX2rbJ6e0QZjHTmbQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_12.jpg","12Aaf"));

        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        // The list is complete before the adapter is built; nothing later in this class adds to it
        // or notifies the adapter.
        ChapterAdapter mainAdapter=new ChapterAdapter(this,arrayList);
        binding.rvMain.setAdapter(mainAdapter);
        FrameLayout view;
        view = findViewById(R.id.bannerId);
        BannerAds.ShowBanner(this,view);
    }
    public boolean isConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                // && binds tighter than ||, so this reads as (non-null and cellular) or (non-null
                // and Wi-Fi). With Wi-Fi only, the first term is false and the second true, giving
                // true.
                return networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        }
        return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Connection");
        builder.setMessage("Please help connect to the internet. \n\uD83D\uDE4F\uD83D\uDE4F\uD83D\uDE4F");

        // The only button finishes the activity directly, which bypasses the interstitial that
        // onBackPressed would load.
        builder.setPositiveButton("Back", (dialogInterface, i) -> finish());

        return builder;
    }

    @Override
    public void onBackPressed() {
        PAGInterstitialRequest request = new PAGInterstitialRequest();

        // Loading is asynchronous, so the back press returns right away and nothing closes until a
        // callback runs. onError finishes immediately, while onAdLoaded shows the ad and defers
        // finishing to onAdDismissed.
        PAGInterstitialAd.loadAd(getString(R.string.interstitial_ads), request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                BannerAds.DestroyBanner();
                finish();
            }


            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                pagInterstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdDismissed() {

                        // Clearing the banner comes before finish here and in onError, so both
                        // exits handle it alike.
                        BannerAds.DestroyBanner();
                        finish();

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdShowed() {

                    }

                });

                pagInterstitialAd.show(Chapter2.this);
            }
        });

    }
}
