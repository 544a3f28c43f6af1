/*
 * STAND-IN for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry here serves.
 * Not the SDK: only the members this app calls, serving plain blank ads. See README.md.
 */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    final String appId;

    private PAGConfig(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
