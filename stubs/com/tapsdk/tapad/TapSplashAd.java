package com.tapsdk.tapad;

import android.app.Activity;
import android.util.Log;

/** Stand-in for TapAd's (TapTap's ad SDK) splash ad: no ad is shown here, so it times out at once. */
public class TapSplashAd {
    private static final String TAG = "TapSplashAd";
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        Log.i(TAG, "show: no ad here, time over");
        if (listener != null) {
            listener.onAdTimeOver();
        }
    }
}
