/*
 * STAND-IN for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
 * Not the SDK: only the members this app calls, serving plain blank ads. See README.md.
 */
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;

public class PAGSdk {
    /** Stand-in only: the code that every refused set-up or load reports. */
    public static final int ERROR_CODE = -1;

    private static Context appContext;

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    /** Sets the SDK up for the app id in the config; the callback runs on the main thread. */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        if (config.appId == null || config.appId.isEmpty()) {
            post(() -> callback.fail(ERROR_CODE, "app id is missing"));
            return;
        }
        appContext = context.getApplicationContext();
        post(callback::success);
    }

    /**
     * Stand-in only: answers an ad load on the main thread, as the SDK does: filled once the SDK
     * is set up and the device has an active Wi-Fi or cellular network, else an error.
     */
    public static void answerLoad(BiConsumer<Integer, String> onError, Runnable onFilled) {
        post(() -> {
            String error = loadError();
            if (error != null) {
                onError.accept(ERROR_CODE, error);
            } else {
                onFilled.run();
            }
        });
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Stand-in only: the context given at set-up, or null before it. */
    public static Context context() {
        return appContext;
    }

    /** Why a load can't fill now, or null when it can. */
    private static String loadError() {
        if (appContext == null) {
            return "SDK is not set up";
        }
        ConnectivityManager manager = appContext.getSystemService(ConnectivityManager.class);
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        if (capabilities == null || !(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))) {
            return "no network connection";
        }
        return null;
    }
}
