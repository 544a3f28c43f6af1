/*
 * STAND-IN for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
 * Not the SDK: only the members this app calls, serving plain blank ads. See README.md.
 */
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionListener listener;

    private PAGInterstitialAd() {
    }

    /** Answers on the main thread: a blank interstitial once set up and online, else an error. */
    public static void loadAd(String slotId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGSdk.answerLoad(listener::onError, () -> listener.onAdLoaded(new PAGInterstitialAd()));
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /** The blank interstitial is shown, then closes at once. */
    public void show(Activity activity) {
        if (listener != null) {
            listener.onAdShowed();
            listener.onAdDismissed();
        }
    }
}
