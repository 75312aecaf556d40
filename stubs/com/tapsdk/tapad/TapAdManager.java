package com.tapsdk.tapad;

import android.app.Activity;
import android.util.Log;
import com.tapsdk.tapad.exceptions.AdException;

/** Stand-in for TapAd's (TapTap's ad SDK) manager: takes user actions and makes ad loaders. */
public class TapAdManager {
    private static final String TAG = "TapAdManager";
    private static final TapAdManager INSTANCE = new TapAdManager();

    public static TapAdManager get() {
        return INSTANCE;
    }

    public void uploadUserAction(UserAction[] actions, Callback callback) {
        if (actions == null || actions.length == 0) {
            callback.onError(new AdException(400, "no user action"));
            return;
        }
        for (UserAction action : actions) {
            if (action == null) {
                callback.onError(new AdException(400, "null user action"));
                return;
            }
        }
        for (UserAction action : actions) {
            Log.i(TAG, "uploadUserAction " + action);
        }
        callback.onSuccess();
    }

    public TapAdNative createAdNative(Activity activity) {
        return new TapAdNative();
    }
}
