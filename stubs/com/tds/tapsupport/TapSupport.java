package com.tds.tapsupport;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for TapTap's customer support SDK. No support service or page exists here: it keeps the
 * configuration and who is logged in, and logs what it is asked.
 */
public class TapSupport {
    private static final String TAG = "TapSupport";
    private static TapSupportConfig config;
    private static String credential;

    public interface LoginCallback {
        void onLoginResult(boolean isSuccess, Throwable error);
    }

    public static void setConfig(Context context, TapSupportConfig supportConfig) {
        config = supportConfig;
        Log.i(TAG, "setConfig " + supportConfig.serverUrl + " " + supportConfig.productId);
    }

    public static void loginWithTDSCredential(String identityToken, LoginCallback callback) {
        if (config == null || identityToken == null || identityToken.isEmpty()) {
            Log.i(TAG, "loginWithTDSCredential refused");
            callback.onLoginResult(false, new IllegalArgumentException("no config or empty credential"));
            return;
        }
        credential = identityToken;
        Log.i(TAG, "loginWithTDSCredential " + identityToken);
        callback.onLoginResult(true, null);
    }

    public static void logout() {
        Log.i(TAG, "logout " + credential);
        credential = null;
    }

    public static void openSupportView() {
        Log.i(TAG, "openSupportView " + (credential != null ? "logged in" : "anonymous"));
    }
}
