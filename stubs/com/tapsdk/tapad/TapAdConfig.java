package com.tapsdk.tapad;

/** Stand-in for TapAd's (TapTap's ad SDK) configuration. */
public class TapAdConfig {
    long mediaId;
    String mediaName, mediaKey, mediaVersion, tapClientId, gameChannel;
    boolean debug;
    TapAdCustomController controller;

    public static class Builder {
        private final TapAdConfig config = new TapAdConfig();

        public Builder withMediaId(long mediaId) { config.mediaId = mediaId; return this; }

        public Builder withMediaName(String mediaName) { config.mediaName = mediaName; return this; }

        public Builder withMediaKey(String mediaKey) { config.mediaKey = mediaKey; return this; }

        public Builder withMediaVersion(String mediaVersion) { config.mediaVersion = mediaVersion; return this; }

        public Builder withTapClientId(String tapClientId) { config.tapClientId = tapClientId; return this; }

        public Builder enableDebug(boolean debug) { config.debug = debug; return this; }

        public Builder withGameChannel(String gameChannel) { config.gameChannel = gameChannel; return this; }

        public Builder withCustomController(TapAdCustomController controller) {
            config.controller = controller;
            return this;
        }

        public TapAdConfig build() {
            return config;
        }
    }
}
