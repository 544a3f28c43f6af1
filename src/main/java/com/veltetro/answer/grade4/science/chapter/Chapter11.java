/*
 * Shows one chapter as a vertical list of image entries, with a banner ad and an interstitial ad
 * on exit. onCreate inflates the layout, warns through buildDialog when isConnected finds no Wi-Fi
 * or cellular link, fills arrayList with five entries and hands it to a ChapterAdapter. Back
 * presses go through onBackPressed, which finishes the activity only after the interstitial is
 * dismissed or fails to load, destroying the banner either way.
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

public class Chapter11 extends AppCompatActivity {
    Activity activity;
    /**
     * Filled once in onCreate and handed to the adapter; row order follows the order of the add
     * calls.
     */
    final ArrayList<ChapterModels> arrayList = new ArrayList<>();
    ChapterMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating before setContentView means binding.rvMain and the bannerId view used later
        // are already in the content view.
        binding = ChapterMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The dialog does not halt onCreate: the list and banner are still built, and the user
        // leaves only through the dialog's Back button.
        if (!isConnected(Chapter11.this)) buildDialog(Chapter11.this).show();

        BannerAds.buildNewConfig(Chapter11.this);

        // Each entry pairs an image URL with a label; labels here run from 51Aaf to 55Aaf.
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-0b7ZyrpTx-I/Xrdwg7noA3I/AAAAAAAAkMc/BkTMSL9mnfwsJBX_PFj86VUIZfR3W8D8QCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_51.jpg", "51Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/--GpyxuXz2tE/Xrdwh8YiS0I/AAAAAAAAkMo/kEboJ1TqDfsZwqas6bhPNff5Z3suMqQTQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_52.jpg", "52Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-Qzo_ueicj30/Xrdwi-EfgqI/AAAAAAAAkMw/GEMgAUBdx4wo8BCMVgjvmGuAkvrfOK7DgCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_53.jpg", "53Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-J6IxJnn8SuU/XrdwjRVzKtI/AAAAAAAAkM0/yAWdEEq1vSo8ITzZLcoNXdz24So3eXRJQCLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_54.jpg", "54Aaf"));
        arrayList.add(new ChapterModels("https://1.bp.blogspot.com/-nCd-NRdDaFI/XrdwlaArF7I/AAAAAAAAkNA/UvVB9jSN9yASGChYp0ZivBHUmkl80PSOACLcBGAsYHQ/s1600/CamScanner%2B04-29-2020%2B00.10.39_55.jpg", "55Aaf"));

        // Tells the RecyclerView that adapter changes never resize it, so it can skip a full
        // relayout on updates.
        binding.rvMain.setHasFixedSize(true);
        binding.rvMain.setLayoutManager(new LinearLayoutManager(Chapter11.this));
        ChapterAdapter adapter = new ChapterAdapter(Chapter11.this, arrayList);
        binding.rvMain.setAdapter(adapter);

        BannerAds.ShowBanner(Chapter11.this, findViewById(R.id.bannerId));
    }

    /**
     * True only if an active network reports Wi-Fi or cellular transport; a null service, no
     * active network or null capabilities leave it false, as does a network with some other
     * transport only.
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
     * Returned unshown, so the caller must call show(); Back finishes this activity.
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
        // super.onBackPressed() is not called, so the screen stays open until a callback below
        // calls finish(); each press starts a new load.
        PAGInterstitialRequest request = new PAGInterstitialRequest();
        PAGInterstitialAd.loadAd(Chapter11.this.getString(R.string.interstitial_ads), request, new PAGInterstitialAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load closes the screen at once, so the user is not kept waiting for an
                // ad.
                BannerAds.DestroyBanner();
                finish();
            }

            @Override
            public void onAdLoaded(PAGInterstitialAd interstitialAd) {
                // Only dismissal matters here; the activity finishes once the user closes the ad.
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
                interstitialAd.show(Chapter11.this);
            }
        });
    }
}
