package com.tapsdk.tapad;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for TapAd (TapTap's ad SDK): keeps the configuration and reads what its controller
 * allows. There is no ad service here.
 */
public class TapAdSdk {
    private static final String TAG = "TapAdSdk";
    static TapAdConfig config;

    public static void init(Context context, TapAdConfig adConfig) {
        config = adConfig;
        TapAdCustomController c = adConfig.controller;
        Log.i(TAG, "init media " + adConfig.mediaId + " " + adConfig.mediaName + ", client "
                + adConfig.tapClientId + ", location " + (c.isCanUseLocation() ? "device" : c.getTapAdLocation())
                + ", phone state " + c.isCanUsePhoneState() + ", user " + c.provideCustomUser());
    }
}
