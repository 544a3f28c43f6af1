/*
 * Shows the four answer-page images that follow Chapter8's pages, using the same flow as that
 * screen. onCreate checks connectivity, fills arrayList and binds it to a RecyclerView through
 * ChapterAdapter, then requests a banner. onBackPressed leaves the screen only after an
 * interstitial ad fails to load or is dismissed, with the banner destroyed before finish.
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

public class Chapter9 extends AppCompatActivity {
    ChapterMainBinding binding;
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The warning dialog does not block the rest of onCreate; the list is built whether or not
        // a connection exists.
        if (!isConnected(Chapter9.this)) buildDialog(Chapter9.this).show();
        BannerAds.buildNewConfig(this);

        // Labels and file-name suffixes run from 47 to 50, continuing the numbering that ends at
        // 46 in Chapter8; list order is display order.
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-FWbTkSBDke8/Xrdwboz8KUI/AAAAAAAAkL4/XQXrj8F4gLkn7jjBTGnOGd3a9t6jrlYMgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_47.jpg", "47Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-x5YtE_grp6s/XrdwculIz0I/AAAAAAAAkMA/Ea_SDBYBC_wR2cFnzM44-9kdYCU5Oc7bACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_48.jpg", "48Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-GrkQ2-Mujj4/XrdwdPx6KII/AAAAAAAAkME/0wve3Zbl4KMAyjThjVIl9oBzs7u9au7eQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_49.jpg", "49Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-w65gQzr6uEQ/Xrdwfxg3U8I/AAAAAAAAkMY/tFqrdYjqt_AnQPb96tpONcjb16AiTRDnACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_50.jpg", "50Aaf"));

        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        ChapterAdapter adapter = new ChapterAdapter(this,arrayList);
        binding.rvMain.setAdapter(adapter);

        FrameLayout adContainerView = findViewById(R.id.bannerId);
        BannerAds.ShowBanner(this ,adContainerView);
    }
    /**
     * Counts only cellular and Wi-Fi as connected; every null along the ConnectivityManager,
     * active network and capabilities chain falls through to false.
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

        // The Back button closes the whole activity rather than just the dialog.
        builder.setPositiveButton("Back", (dialog, which) -> finish());
        return builder;
    }
    /*----Back button Pressed code here------*/
    @Override
    public void onBackPressed() {
        // Without super.onBackPressed the activity only closes from the ad callbacks below, and
        // repeated presses each start their own ad load.
        final PAGInterstitialRequest request = new PAGInterstitialRequest();
        // Load the interstitial ad.
        PAGInterstitialAd.loadAd(getString(R.string.interstitial_ads), request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // A failed load still lets the user leave, without seeing an ad.
                BannerAds.DestroyBanner();
                Chapter9.this.finish();
            }
            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                pagInterstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {

                    @Override
                    public void onAdDismissed() {
                        // The banner is released before finish on this path as well as on the
                        // error path.
                        BannerAds.DestroyBanner();
                        Chapter9.this.finish();
                    }

                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
                // The listener set just above must already be attached here so that dismissing the
                // ad finishes the activity.
                pagInterstitialAd.show(Chapter9.this);
            }
        });

    }
}
