/*
 * Lists one chapter's pages in a vertical RecyclerView and puts an interstitial ad in front of
 * leaving the screen. onCreate inflates the layout, checks for a Wi-Fi or cellular network and
 * shows a warning dialog when there is none, fills a list with five ChapterModels entries, gives
 * that list to ChapterAdapter and finally shows a banner in the view with id bannerId. A back
 * press loads an interstitial ad. The activity finishes when that load fails or when the shown ad
 * is dismissed, and both paths call BannerAds.DestroyBanner first.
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

public class Chapter4 extends AppCompatActivity {
    /**
     * Assigned in onCreate; its rvMain is the list that receives the adapter.
     */
    ChapterMainBinding binding;
    /**
     * Filled once per activity instance in onCreate, so entries are never added twice: a recreated
     * activity gets a fresh instance with a new, empty list.
     */
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    /**
     * Keeps a reference to this activity so the ad callback can pass it to show(), because a bare
     * this inside the anonymous listener would be the listener.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        // Must run before the findViewById(R.id.bannerId) call at the end of onCreate, or that
        // lookup would find no view.
        setContentView(binding.getRoot());

        // show() does not block, so setup below runs whether or not a network is present; the
        // dialog's Back button ends the activity.
        if (!isConnected(Chapter4.this)) buildDialog(Chapter4.this).show();
        BannerAds.buildNewConfig(Chapter4.this);

        // The adapter gets these five entries in insertion order, so the first add becomes
        // position 0 and the last becomes position 4.
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-2ZykQ4SiNaA/XrdwDUdIFLI/AAAAAAAAkIQ/1WhQ6iw2t8QakR47EFyxNlXFa9eFnWlFQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_17.jpg", "17Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-RIdQ6yWL-Cs/XrdwD4xiM0I/AAAAAAAAkIU/OpQ6zP0eRbkKA1pezd1zgCWNn62snc5dwCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_18.jpg", "18Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-A4SXoHsmRz8/XrdwEFgBLNI/AAAAAAAAkIY/qxI5XpIil8InsletGbAzEfyylBneIdkswCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_19.jpg", "19Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-bZD3tV2RogE/XrdwEivZvKI/AAAAAAAAkIg/WiADAq5ZDkQWNyqIrRquNsIrZUuDxrgAQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_20.jpg", "20Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-hod4jmEsB3s/XrdwFLxRXaI/AAAAAAAAkIk/RD0yJi4dlVIB4PEUZQehM_RuE4jWnFppgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_21.jpg", "21Aaf"));

        // Tells RecyclerView that changes to the adapter's content do not change its own size, so
        // it can skip re-measuring itself.
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(Chapter4.this));
        ChapterAdapter adapter = new ChapterAdapter(Chapter4.this, arrayList);
        binding.rvMain.setAdapter(adapter);

        BannerAds.ShowBanner(this, findViewById(R.id.bannerId));
    }

    // Connected means the active network uses Wi-Fi or cellular transport.
    public boolean isConnected(Context context) {
        // Stays false if the service, the active network or its capabilities are null; an active
        // network with only Ethernet transport also gives false and brings up the dialog.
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

    /**
     * Returns the builder without showing it, so the caller decides when to show it; the Back
     * button calls finish() on this activity, not on the context argument.
     */
    public AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Connection");
        builder.setMessage("Please help connect to the internet. \n\uD83D\uDE4F\uD83D\uDE4F\uD83D\uDE4F");
        builder.setPositiveButton("Back", (dialog, which) -> finish());
        return builder;
    }

    @Override
    public void onBackPressed() {
        // Because super.onBackPressed() is not called, back never closes the screen directly; it
        // closes only through onError or onAdDismissed, and each press starts its own load
        // request.
        PAGInterstitialRequest interstitialRequest = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(getString(R.string.interstitial_ads), interstitialRequest, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int i, String s) {
                // If the load fails the user can still leave, and the banner is torn down first.
                BannerAds.DestroyBanner();
                finish();
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                // The listener is attached before show() so that the dismissal callback is already
                // in place when the ad appears.
                pagInterstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {
                        // The screen closes only after the user has closed the ad.
                        BannerAds.DestroyBanner();
                        Chapter4.this.finish();
                    }
                });
                pagInterstitialAd.show(activity);
            }
        });
    }
}
