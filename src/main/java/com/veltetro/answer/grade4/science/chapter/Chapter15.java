/*
 * Displays a list of chapter page images with a banner, warns on entry when there is no usable
 * network, and shows an interstitial ad on exit. onCreate runs isConnected and, if it fails, shows
 * the dialog from buildDialog. It then builds the ChapterModels list, binds it to the RecyclerView
 * through ChapterAdapter, and shows the banner after BannerAds.buildNewConfig. onBackPressed loads
 * an interstitial and finishes only after the ad is dismissed or fails to load, destroying the
 * banner first on both paths.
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

public class Chapter15 extends AppCompatActivity {
    ChapterMainBinding binding;
    Activity activity;
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // show() does not block, so onCreate carries on and builds the list and banner behind the
        // dialog; leaving from here is left to the dialog's Back button.
        if(!isConnected(Chapter15.this)){
            buildDialog(Chapter15.this).show();
        }

        BannerAds.buildNewConfig(this);

        // Six entries, each an image URL and a label string, handed to ChapterAdapter in this
        // order.
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-9NOKff2DZJ8/XrdwwivAuII/AAAAAAAAkOk/qsDGu3hVLhA-oafT2TZFJgZlcYRcbFe4QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_67.jpg","67Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-3BNQaa8qLDY/Xrdwxhmb7BI/AAAAAAAAkOs/so9nFlCw-ukZ4s7quR4FfFwBMA0htxLYQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_68.jpg","68Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-dX9RiFPeVkc/XrdwzX70rzI/AAAAAAAAkO4/37TWVXhBpvgS3eHGViNLMCWN8rQXMv0FgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_69.jpg","69Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-LQom6DGtDwU/Xrdw0DNszKI/AAAAAAAAkPE/76tjCPKRxPQ3Z-nJKU6K5xM1zxTqlo2zACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_70.jpg","70Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-9ILe6zQ4w3k/Xrdw1hoPU1I/AAAAAAAAkPQ/IsN93J6CZH4WguiMBTfhQIx7KqimFr4PgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_71.jpg","71Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-BavX-oKfmPw/Xrdw10y2-tI/AAAAAAAAkPY/Xo3feo6zGbMhdoMloB3xRjhUKoftDemdwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_72.jpg","72Aaf"));


        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        ChapterAdapter mainAdapter=new ChapterAdapter(this,arrayList);
        binding.rvMain.setAdapter(mainAdapter);
        FrameLayout view;
        view = findViewById(R.id.bannerId);
        BannerAds.ShowBanner(this,view);

    }
    /**
     * Gives true only when the active network reports cellular or Wi-Fi transport; a null manager,
     * no active network or null capabilities give false. A device on Ethernet alone has an active
     * network with neither transport, so it gets false and sees the dialog.
     */
    public boolean isConnected(Context context) {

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

        // Finishing from here skips onBackPressed, so leaving through this button shows no
        // interstitial.
        builder.setPositiveButton("Back", (dialogInterface, i) -> finish());

        return builder;
    }
    @Override
    public void onBackPressed() {
        // Super is not called, so the activity stays open until the asynchronous load calls back,
        // and each press starts a new request. An error finishes at once; a loaded ad is shown and
        // finishing waits for onAdDismissed.
        PAGInterstitialRequest request = new PAGInterstitialRequest();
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
                        BannerAds.DestroyBanner();
                        finish();
                    }
                    @Override
                    public void onAdClicked() {}
                    @Override
                    public void onAdShowed() {}
                });

                pagInterstitialAd.show(Chapter15.this);
            }
        });
    }
}
