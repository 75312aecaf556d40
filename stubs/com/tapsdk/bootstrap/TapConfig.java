package com.tapsdk.bootstrap;

/** Stand-in for the TapTap login SDK's configuration: client id, client token and server URL. */
public class TapConfig {
    String clientId, clientToken, serverUrl;

    public static class Builder {
        private final TapConfig config = new TapConfig();

        public Builder withClientId(String clientId) { config.clientId = clientId; return this; }

        public Builder withClientToken(String clientToken) { config.clientToken = clientToken; return this; }

        public Builder withServerUrl(String serverUrl) { config.serverUrl = serverUrl; return this; }

        public TapConfig build() {
            return config;
        }
    }
}
