/*
 * STAND-IN for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
 * Not the SDK: only the members this app calls, serving plain blank ads. See README.md.
 */
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    final PAGBannerSize size;

    public PAGBannerRequest(PAGBannerSize size) {
        this.size = size;
    }
}
