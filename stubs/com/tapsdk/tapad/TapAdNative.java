package com.tapsdk.tapad;

import android.util.Log;

/** Stand-in for TapAd's (TapTap's ad SDK) ad loader: no ad service exists here. */
public class TapAdNative {
    private static final String TAG = "TapAdNative";

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TapSplashAd splashAd);
    }

    public void loadSplashAd(AdRequest request, SplashAdListener listener) {
        Log.i(TAG, "loadSplashAd space " + request.spaceId);
        if (TapAdSdk.config == null) {
            listener.onError(-1, "TapAdSdk is not initialised");
        } else {
            listener.onSplashAdLoad(new TapSplashAd());
        }
    }
}
