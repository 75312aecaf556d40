package com.taptap.services.update;

import android.app.Activity;
import android.util.Log;

/** Stand-in for TapTap's update service: there is no store here, so every update is cancelled. */
public class TapUpdate {
    private static final String TAG = "TapUpdate";

    public interface CancelCallback {
        void onCancel();
    }

    public static void updateGame(Activity activity, CancelCallback callback) {
        Log.i(TAG, "updateGame: no store here, cancelled");
        callback.onCancel();
    }
}
