package com.tds.tapsupport;

/** Stand-in for TapTap's customer support SDK configuration. */
public class TapSupportConfig {
    final String serverUrl, productId;
    final TapSupportCallback callback;

    public TapSupportConfig(String serverUrl, String productId, TapSupportCallback callback) {
        this.serverUrl = serverUrl;
        this.productId = productId;
        this.callback = callback;
    }
}
