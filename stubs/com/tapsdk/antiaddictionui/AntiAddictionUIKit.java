package com.tapsdk.antiaddictionui;

import android.app.Activity;
import android.util.Log;
import com.tapsdk.antiaddiction.Config;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TapTap's anti-addiction (real-name) service. There is no real-name check here: a
 * non-empty player id is answered with resultCode, 500 (verified, may play) unless a test sets
 * another code (1000, 1001, 1030, 1050, 9002).
 */
public class AntiAddictionUIKit {
    private static final String TAG = "AntiAddictionUIKit";
    public static int resultCode = 500;
    private static AntiAddictionUICallback callback;

    public interface AntiAddictionUICallback {
        void onCallback(int code, Map<String, Object> extras);
    }

    public static void init(Activity activity, Config config, AntiAddictionUICallback uiCallback) {
        Log.i(TAG, "init client " + config.clientId);
        callback = uiCallback;
    }

    public static void startupWithTapTap(Activity activity, String userIdentifier) {
        Log.i(TAG, "startupWithTapTap " + userIdentifier);
        if (callback != null && userIdentifier != null && !userIdentifier.isEmpty()) {
            callback.onCallback(resultCode, new HashMap<>());
        }
    }
}
