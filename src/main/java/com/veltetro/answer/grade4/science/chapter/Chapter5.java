/*
 * Shows a chapter's pages as a scrolling list of seven ChapterModels entries and wraps leaving the
 * screen in an interstitial ad. The order within onCreate matters: the layout is set, the
 * connectivity check may pop up a dialog, the list is filled and handed to ChapterAdapter, and the
 * banner is placed last, once its container view exists. isConnected looks only at the active
 * network's transports, and buildDialog returns an unshown dialog builder whose button closes this
 * activity. onBackPressed closes the activity only through the ad SDK's callbacks: on a load
 * error, or after the shown ad is dismissed.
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

public class Chapter5 extends AppCompatActivity {
    ChapterMainBinding binding;
    /**
     * Final reference, filled only by the seven adds in onCreate; the adapter is given this same
     * list object.
     */
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad listener in onBackPressed passes this field to show(), because this inside an
        // anonymous class means the listener.
        activity = this;
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        // findViewById(R.id.bannerId) near the end of onCreate depends on this content view
        // already being set.
        setContentView(binding.getRoot());

        // The dialog appears without stopping onCreate, so the list and banner are still set up
        // while offline.
        if (!isConnected(Chapter5.this)) buildDialog(Chapter5.this).show();
        BannerAds.buildNewConfig(Chapter5.this);

        // Seven entries go in, in order; ChapterAdapter receives them as positions 0 to 6.
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-6S2SAhV9YwE/XrdwFcLCHvI/AAAAAAAAkIo/Qh08JnhKzMktv4kMhVwVghK40LZZTVTQQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_22.jpg", "22Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-AFdnglxWLwY/XrdwFsa0VOI/AAAAAAAAkIs/c5hUIR_CbiIKA6X0cMJDQ5qMMwsU8MDbgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_23.jpg", "23Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-GL7n_BEnE0E/XrdwGK638PI/AAAAAAAAkIw/oHrF0dHI22I0Lhw4OsPfHewH8h0JmbvTQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_24.jpg", "24Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-ODBjJyb3H-o/XrdwHNYqH_I/AAAAAAAAkI4/85Drr4SfaeQ045iFePkFfYTDASiEcBt1ACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_25.jpg", "25Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-JcNWpihrJc8/XrdwHbNrirI/AAAAAAAAkJA/2z4sUqmerAYRIPBbxgCVwFCyhcrbn0wlQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_26.jpg", "26Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-tumNNqUfDTY/XrdwHms32PI/AAAAAAAAkJE/dD9jsPyCxJAIz2Q153TAafaw-6l-DxYSQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_27.jpg", "27Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-D19Zz9F1p3Q/XrdwIP0msxI/AAAAAAAAkJQ/dFwtt6QR_QA-4icYupa8fLlgnzBnbp4sgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_28.jpg", "28Aaf"));

        // The RecyclerView's own size is declared independent of its items, so item changes do not
        // re-measure it.
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(Chapter5.this));
        ChapterAdapter adapter = new ChapterAdapter(Chapter5.this, arrayList);
        binding.rvMain.setAdapter(adapter);

        BannerAds.ShowBanner(this, findViewById(R.id.bannerId));
    }

    // Connected means the active network uses Wi-Fi or cellular transport.
    public boolean isConnected(Context context) {
        // Each null check short-circuits to false: no service, no active network, or no
        // capabilities all count as offline.
        boolean result = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    // The check looks at transports only: a network with a Wi-Fi transport but no
                    // actual internet reach still counts as connected here.
                    result = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
        }
        return result;
    }

    public AlertDialog.Builder buildDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Connection");
        builder.setMessage("Please help connect to the internet. \n\uD83D\uDE4F\uD83D\uDE4F\uD83D\uDE4F");
        // finish() in the lambda resolves to this activity, so the button closes Chapter5 whatever
        // context was passed in.
        builder.setPositiveButton("Back", (dialog, which) -> finish());
        return builder;
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced: nothing closes until a callback below runs, and
        // pressing back twice starts two separate loads.
        PAGInterstitialRequest interstitialRequest = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(getString(R.string.interstitial_ads), interstitialRequest, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int i, String s) {
                BannerAds.DestroyBanner();
                finish();
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                // The interaction listener must be in place before show() below, or dismissal
                // would not close the screen.
                pagInterstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShowed() {

                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdDismissed() {
                        BannerAds.DestroyBanner();
                        // Uses the outer instance explicitly, because inside the listener a bare
                        // this is the listener itself.
                        Chapter5.this.finish();
                    }
                });
                pagInterstitialAd.show(activity);
            }
        });
    }
}
