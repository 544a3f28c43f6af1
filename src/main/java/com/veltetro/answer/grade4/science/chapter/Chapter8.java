/*
 * Shows one lesson's answer pages as a scrolling list of eight remote images, with a banner ad and
 * an interstitial ad shown on exit. onCreate inflates the binding and warns via buildDialog when
 * isConnected finds no Wi-Fi or cellular link. It then fills arrayList and hands it to
 * ChapterAdapter for the RecyclerView. onBackPressed only closes the screen after an interstitial
 * ad fails to load or is dismissed, and it destroys the banner first on both paths.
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

public class Chapter8 extends AppCompatActivity {
    ChapterMainBinding binding;
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Showing the dialog does not stop onCreate, so the list and banner are still set up
        // behind it; only the dialog's Back button closes the screen.
        if (!isConnected(Chapter8.this)) buildDialog(Chapter8.this).show();
        // Runs ahead of the ShowBanner call at the end of onCreate, keeping configuration before
        // display.
        BannerAds.buildNewConfig(this);

        // Image from external source
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-gpVuKIS0dqA/XrdwTDiWxqI/AAAAAAAAkKw/_fcJ6pw0M20PuqpYXW4ut3P8usuyV5mvACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_39.jpg", "39Aaf"));
        // Each entry pairs an image URL with a label whose number matches the page suffix in the
        // file name (39 through 46 here); insertion order is display order.
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-sOYZ1aDWNGk/XrdwU-rPLJI/AAAAAAAAkK8/nX7oWLPlyBYyqRVDwlMROAeVgfy_7fHdQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_40.jpg", "40Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-xWJd1mE8DhA/XrdwWnExtYI/AAAAAAAAkLI/U8WIj6ceh3gDxN59cElL4NlR2BeeozahwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_41.jpg", "41Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-i_J99vSsM9g/XrdwXGnJ4cI/AAAAAAAAkLQ/jLCm5P4bKDUdqTcU3bQ58_aMTd2gio32ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_42.jpg", "42Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-fwH09SFaz_k/XrdwXon_I4I/AAAAAAAAkLU/X2E0MqIdh74v36EvRsIWPpCNLvBPsIYxwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_43.jpg", "43Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-WvfNbtTAnEM/XrdwY6q-NaI/AAAAAAAAkLg/b1IWvwvf7jg0XY2FRqvYgnqUps0RDIwfgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_44.jpg", "44Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-ra793zcadS0/XrdwZZQAv7I/AAAAAAAAkLo/gt7cNgj4dxQtTN9hFV7HGUa02AD3cCiHQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_45.jpg", "45Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-1fZ4sJDtgjA/XrdwZ0aE7XI/AAAAAAAAkLs/dbEOUcYNlQcMrRXswmSZYuwGGrjukg-7ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_46.jpg", "46Aaf"));

        // The list is filled once above and never changed, so the RecyclerView's size need not be
        // recomputed when adapter contents change.
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        ChapterAdapter adapter = new ChapterAdapter(this,arrayList);
        binding.rvMain.setAdapter(adapter);

        FrameLayout adContainerView = findViewById(R.id.bannerId);
        BannerAds.ShowBanner(this ,adContainerView);
    }
    /**
     * Returns true only when the active network has a cellular or Wi-Fi transport. No
     * ConnectivityManager, no active network, null capabilities or another transport such as
     * Ethernet all give false. getActiveNetwork requires API level 23 or higher.
     */
    public boolean isConnected(Context context) {
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            final Network net = connectivityManager.getActiveNetwork();
            if (net != null) {
                final NetworkCapabilities nwc = connectivityManager.getNetworkCapabilities(net);
                if (nwc != null && (nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))) {
                    connected = true;
                }
            }
        }
        return connected;
    }
    public AlertDialog.Builder buildDialog(Context c) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Connection");
        builder.setMessage("Please help connect to the internet. \n🙏🙏🙏");
        // Finishes the activity instead of only dismissing the dialog, so an offline user is
        // returned to the previous screen.
        builder.setPositiveButton("Back", (dialog, which) -> finish());
        return builder;
    }
    /*----Back button Pressed code here------*/
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back alone does not close the screen. The
        // activity stays up while the ad loads, and each press starts a new load request.
        final PAGInterstitialRequest request = new PAGInterstitialRequest();
        // Load the interstitial ad.
        PAGInterstitialAd.loadAd(getString(R.string.interstitial_ads), request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                BannerAds.DestroyBanner();
                Chapter8.this.finish();
            }
            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                pagInterstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {

                    @Override
                    public void onAdDismissed() {
                        // This is the usual exit path; DestroyBanner runs before finish, while
                        // this activity is still alive.
                        BannerAds.DestroyBanner();
                        Chapter8.this.finish();
                    }

                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
                // The interaction listener is attached before show, so closing the ad reaches
                // onAdDismissed and ends the activity.
                pagInterstitialAd.show(Chapter8.this);
            }
        });

    }
}
