/*
 * Lists four chapter page images with a banner, checking the network on entry and showing an
 * interstitial ad when the user backs out. onCreate sets the layout and checks isConnected,
 * showing the buildDialog alert when offline. It then builds the BannerAds config, hands the
 * filled list to ChapterAdapter on the RecyclerView, and shows the banner in the bannerId
 * container. onBackPressed waits on the interstitial load: a failure, or dismissal of a shown ad,
 * destroys the banner and finishes the activity.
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

public class Chapter3 extends AppCompatActivity {
    ChapterMainBinding binding;
    Activity activity;
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Being offline only raises the dialog; onCreate does not return early, so the list and
        // banner are still set up.
        if(!isConnected(Chapter3.this)){
            buildDialog(Chapter3.this).show();
        }
        BannerAds.buildNewConfig(this);

        // Four entries, each an image URL with a label string, passed on in this order.
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-Vx_gcSh2vpE/XrdwCF37VWI/AAAAAAAAkIA/c2BO6bMJcp0gYazV2Ddr5k1w_s_rax0PgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_13.jpg","13Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-NCugfjY0TDI/XrdwCDDmP0I/AAAAAAAAkIE/TCMbv03n3F0j8lHjopPmarwMmm5PGUJFgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_14.jpg","14Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-0DsfF_PHJTY/XrdwC2h2V0I/AAAAAAAAkII/zAi0HVnJyrsfwMWu-FCip9_KJp5yW9xwQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_15.jpg","15Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-e5DlGl3dg0o/XrdwDLdFl5I/AAAAAAAAkIM/vDzR0bzOZC8sRtWzBUPocvurfSvA7qpfACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_16.jpg","16Aaf"));

        // setHasFixedSize lets RecyclerView avoid re-measuring itself when the adapter's items
        // change.
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        ChapterAdapter mainAdapter=new ChapterAdapter(this,arrayList);
        binding.rvMain.setAdapter(mainAdapter);

        FrameLayout view;
        view = findViewById(R.id.bannerId);
        BannerAds.ShowBanner(this,view);

    }
    public boolean isConnected(Context context) {
        // Returns true only for an active network with cellular or Wi-Fi transport; other
        // transports such as Ethernet, and any null along the way, return false.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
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

        // Finishing from this button bypasses onBackPressed, so no interstitial is loaded on this
        // exit.
        builder.setPositiveButton("Back", (dialogInterface, i) -> finish());

        return builder;
    }

    @Override
    public void onBackPressed() {
            PAGInterstitialRequest request = new PAGInterstitialRequest();
            // Because super.onBackPressed is not called, the screen stays until a callback fires.
            // A load error finishes right away, while a loaded ad is shown and finishing waits for
            // its dismissal.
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

                            // The banner is destroyed before finish on this path, just as on the
                            // error path.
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

                    pagInterstitialAd.show(Chapter3.this);
                }
            });

    }

}
