/*
 * Displays a chapter as a scrolling list of five image entries, with a banner ad below it and an
 * interstitial ad on the way out. onCreate inflates the layout, pops the no-connection dialog if
 * isConnected sees neither Wi-Fi nor cellular, fills arrayList and wires it to a ChapterAdapter.
 * onBackPressed loads an interstitial instead of closing directly; the activity ends from either
 * the load-error callback or the ad-dismissed callback, both of which destroy the banner first.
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

public class Chapter13 extends AppCompatActivity {
    Activity activity;
    /**
     * Built once during onCreate; the adapter reads this same list, one row per entry.
     */
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    ChapterMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        // Sets the bound root as the content view, which findViewById(R.id.bannerId) relies on
        // later.
        setContentView(binding.getRoot());

        // Offline users still get the list and banner; the dialog only offers Back, which finishes
        // the activity.
        if (!isConnected(Chapter13.this)) buildDialog(Chapter13.this).show();

        BannerAds.buildNewConfig(Chapter13.this);

        // Five entries labelled 62Aaf through 66Aaf, appearing top to bottom in this order.
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-J2b2l0uq9QU/Xrdwr45e_sI/AAAAAAAAkN8/j6uQ-dYDO9ASsXYGkoYovZoB-0ir0p4cACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_62.jpg", "62Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-ThL0LTLeVDw/XrdwtFrT7GI/AAAAAAAAkOI/-ECUKvepb3gDRkGUh4ss5Bn5dzpa7xUPQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_63.jpg", "63Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-Nmi3TYIyzJs/XrdwtQsD0iI/AAAAAAAAkOM/UFIs5sskp5QfdWqfBOavq4WZuV-DHAh3ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_64.jpg", "64Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-SlGxQDBS3wY/XrdwuWwi3HI/AAAAAAAAkOU/hOyGYkzb0m8PZbUaeh7N-34OZxp9OjhCACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_65.jpg", "65Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-B8BCuCxQj44/XrdwwK00H6I/AAAAAAAAkOg/9DkmbK6UXo8dVEWMDueGc7_OilfHZLxpACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_66.jpg", "66Aaf"));

        // Fixed size lets the RecyclerView avoid remeasuring itself when items change.
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(Chapter13.this));
        ChapterAdapter adapter = new ChapterAdapter(Chapter13.this, arrayList);
        binding.rvMain.setAdapter(adapter);

        BannerAds.ShowBanner(Chapter13.this, findViewById(R.id.bannerId));
    }

    /**
     * Only Wi-Fi or cellular transport on the active network counts; any null along the chain, or
     * a different transport, gives false.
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
     * The caller is responsible for show(); the Back button calls finish().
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
        // Without super.onBackPressed() the activity ends only via finish() in the listener; every
        // back press issues a fresh interstitial request.
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(Chapter13.this.getString(R.string.interstitial_ads), request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // Failure to load closes the screen immediately so leaving never depends on an ad
                // arriving.
                BannerAds.DestroyBanner();
                finish();
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd interstitialAd) {
                // Showed and clicked callbacks are empty; only dismissal finishes the activity.
                interstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissed() {
                        BannerAds.DestroyBanner();
                        finish();
                    }
                });
                // Shows the ad over this activity, which stays open until the ad is dismissed.
                interstitialAd.show(Chapter13.this);
            }
        });
    }
}
