package com.tapsdk.tapad;

/** Stand-in for TapAd's (TapTap's ad SDK) ad request. */
public class AdRequest {
    long spaceId;

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder withSpaceId(long spaceId) {
            request.spaceId = spaceId;
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
