/*
 * Presents a chapter as a RecyclerView of ten ChapterModels entries, with a connectivity warning
 * on entry and an interstitial ad on exit. onCreate sets the layout first, then may show the
 * no-connection dialog from buildDialog, builds the list, attaches ChapterAdapter and shows a
 * banner in the bannerId view last, since that lookup needs the layout in place. isConnected
 * treats only a Wi-Fi or cellular transport on the active network as connected. onBackPressed
 * replaces the normal back behaviour: the activity finishes after an ad load error, or after the
 * loaded ad is shown and dismissed, and both paths call BannerAds.DestroyBanner first.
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

public class Chapter7 extends AppCompatActivity {
    ChapterMainBinding binding;
    /**
     * Filled in onCreate only; the adapter holds this same list instance.
     */
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    /**
     * Lets the ad callback pass this activity to show(); inside the anonymous listener a bare this
     * would be the listener.
     */
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        // This must come before findViewById(R.id.bannerId), which searches the view set here.
        setContentView(binding.getRoot());

        // Offline, the dialog is shown while onCreate carries on; tapping Back on it calls
        // finish() and ends this activity.
        if (!isConnected(Chapter7.this)) buildDialog(Chapter7.this).show();
        BannerAds.buildNewConfig(Chapter7.this);

        // Ten entries in insertion order, so the adapter sees the first one at position 0 and the
        // last one at position 9.
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/--QRjmOHmEP8/XrdwI6qVGeI/AAAAAAAAkJY/KbVLyqK5_Jwjr-rtBp-EEoKF-FuYdyUxQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_29.jpg", "29Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-1y9ncdzXAfU/XrdwKlTVXpI/AAAAAAAAkJo/Qcp58Ep1XvUloh9qHQ4Y26_rL0Lcw66vACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_30.jpg", "30Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-zT0CKuZUxnE/XrdwL5zlW0I/AAAAAAAAkJw/rkGxMAnsUskn2hgxW2T0pYppxwKxHufbQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_31.jpg", "31Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-0oPSWzNBjdE/XrdwMKBCrtI/AAAAAAAAkJ0/urbGjSTBag0E0evzrnZCaD3K2DBaiFZ7ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_32.jpg", "32Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-5m8LaW22W5U/XrdwNuafjxI/AAAAAAAAkKA/cQC2LMW6edYk0lPn1Vbq1ijzujVAj6njgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_33.jpg", "33Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-czmaSz26W-M/XrdwOqOxnJI/AAAAAAAAkKI/9aaPQM8sJcA1YVPaLkcTV9AZE9UpHswEACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_34.jpg", "34Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-4cEcJy7DTjg/XrdwPEM3q4I/AAAAAAAAkKM/QCRQMIwAwkM3t25w7f08VFG46Rg3UKskgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_35.jpg", "35Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-YkoVtKap_n0/XrdwQB6SYiI/AAAAAAAAkKY/hVOkQmKB1w4ofHd4vUK2uvbwK8yCQpRNACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_36.jpg", "36Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-YSKMGCMDZ2Q/XrdwRJxcrSI/AAAAAAAAkKg/cLTJQybQMTUQ0fEh2Xd8Q72rft2-3QgUQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_37.jpg", "37Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-4Gz8MP_EUek/XrdwRrLareI/AAAAAAAAkKk/EUhH-9Em8dEIb76qqOt3HX_2ITwYPgBfQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_38.jpg", "38Aaf"));
        // Promises RecyclerView that item changes leave its dimensions unchanged, so it does not
        // re-measure itself when items change.
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(Chapter7.this));
        ChapterAdapter adapter = new ChapterAdapter(Chapter7.this, arrayList);
        binding.rvMain.setAdapter(adapter);

        BannerAds.ShowBanner(this, findViewById(R.id.bannerId));
    }

    // Connected means the active network uses Wi-Fi or cellular transport.
    public boolean isConnected(Context context) {
        // The default false is returned unless all three lookups below succeed.
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        // A null ConnectivityManager is treated as no connection, not as an error.
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    // Only these two transports count, so, for example, a network that reports
                    // only Ethernet leaves result false.
                    result = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
        }
        return result;
    }

    /**
     * The builder is returned unshown, and the caller shows it; the dialog keeps AlertDialog's
     * default cancelable behaviour, so it can be dismissed without pressing Back, which leaves the
     * activity open.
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
        // Replacing the default back action means each press starts a new interstitial load, and
        // the screen stays until a callback below calls finish().
        PAGInterstitialRequest interstitialRequest = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(getString(R.string.interstitial_ads), interstitialRequest, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int i, String s) {
                // On a failed load the user still leaves, with the banner torn down before
                // finish().
                BannerAds.DestroyBanner();
                finish();
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                // Attached before show() so the dismissal below fires for this ad.
                pagInterstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {
                        // The banner is torn down just before finishing, matching the error path.
                        BannerAds.DestroyBanner();
                        Chapter7.this.finish();
                    }
                });
                // Uses the stored activity, since this here is the load listener.
                pagInterstitialAd.show(activity);
            }
        });
    }
}
