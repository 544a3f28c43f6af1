/*
 * STAND-IN for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
 * Not the SDK: only the members this app calls, serving plain blank ads. See README.md.
 */
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerSize {
    public static final PAGBannerSize BANNER_W_320_H_50 = new PAGBannerSize(320, 50);

    final int width;
    final int height;

    /** A banner size in dp. */
    public PAGBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
