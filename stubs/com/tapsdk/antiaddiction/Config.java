package com.tapsdk.antiaddiction;

/** Stand-in for TapTap's anti-addiction SDK configuration. */
public class Config {
    public String clientId;
    public boolean showSwitchAccount;

    public static class Builder {
        private final Config config = new Config();

        public Builder withClientId(String clientId) { config.clientId = clientId; return this; }

        public Builder showSwitchAccount(boolean show) { config.showSwitchAccount = show; return this; }

        public Config build() {
            return config;
        }
    }
}
