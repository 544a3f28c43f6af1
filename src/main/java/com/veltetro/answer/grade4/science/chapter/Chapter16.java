/*
 * Presents four chapter page images in a vertical RecyclerView, with a network warning on entry, a
 * banner in the bannerId container, and exit routed through an interstitial ad. onCreate inflates
 * and sets the layout, checks connectivity with isConnected and shows the buildDialog alert if
 * needed. It then builds the banner config, fills the list, attaches ChapterAdapter and finally
 * shows the banner. onBackPressed replaces the normal back action with an ad load whose callbacks
 * destroy the banner and finish the activity.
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

public class Chapter16 extends AppCompatActivity {
    ChapterMainBinding binding;
    Activity activity;
    /**
     * Final, so this one list object lives as long as the activity; it is filled only in onCreate
     * and given to the adapter there.
     */
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if(!isConnected(Chapter16.this)){
            buildDialog(Chapter16.this).show();
        }

        BannerAds.buildNewConfig(this);

        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-Q084qSFIMm0/Xrdw3CQeffI/AAAAAAAAkPc/jgQFPJ1DNDQkNvuqvej92AGnJT8mm5rVwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_73.jpg","73Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-1zo96P2HKio/Xrdw530_feI/AAAAAAAAkPo/zcKh2c2VCrsCkqTUwHqMYXk4Hwoal910wCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_74.jpg","74Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-XKfdSg7ZpDY/Xrdw6oiuejI/AAAAAAAAkPw/_js7S8iNYowDCZhqJfElnmvQiAiKPa0TgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_75.jpg","75Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-ckpqeo7VGng/Xrdw7H-jfZI/AAAAAAAAkP0/GddlJTBQJHQAQIlcoJR1cFgfoWvxTAtxQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_76.jpg","76Aaf"));

        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(this));
        ChapterAdapter mainAdapter=new ChapterAdapter(this,arrayList);
        binding.rvMain.setAdapter(mainAdapter);
        FrameLayout view;
        // The banner container is found by id, not through binding; ShowBanner comes after
        // buildNewConfig, keeping the order set near the top of onCreate.
        view = findViewById(R.id.bannerId);
        BannerAds.ShowBanner(this,view);
    }

    /**
     * Cellular or Wi-Fi on the active network counts as connected; any other case, including a
     * missing manager, network or capabilities object, returns false. The null check is repeated
     * on each side of the || so neither hasTransport call runs on a null.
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

        builder.setPositiveButton("Back", (dialogInterface, i) -> finish());

        return builder;
    }
    @Override
    public void onBackPressed() {
        // A fresh request is built on every back press; the ad unit id comes from the
        // interstitial_ads string resource.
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
                        // As in onError, the banner is destroyed just before finish, so both exits
                        // clear it the same way.
                        BannerAds.DestroyBanner();
                        finish();
                    }
                    @Override
                    public void onAdClicked() {}
                    @Override
                    public void onAdShowed() {}
                });

                pagInterstitialAd.show(Chapter16.this);
            }
        });
    }
}
