package com.tapsdk.billboard;

import android.app.Activity;
import android.util.Log;
import com.tapsdk.billboard.entities.BadgeDetails;

/**
 * Stand-in for TapTap's billboard (announcements) SDK. No panel exists here: one announcement is
 * unread at start, and opening the panel marks it read and closes it again at once.
 */
public class TapBillboard {
    private static final String TAG = "TapBillboard";
    private static boolean unread = true;

    public interface OnCloseListener {
        void onClose();
    }

    public static void openPanel(Activity activity, Callback<Void> callback, OnCloseListener closeListener) {
        Log.i(TAG, "openPanel");
        callback.onSuccess(null);
        unread = false;
        closeListener.onClose();
    }

    public static void openSplashPanel(Activity activity, Callback<Void> callback, OnCloseListener closeListener) {
        Log.i(TAG, "openSplashPanel");
        callback.onSuccess(null);
    }

    public static void closeSplashPanel() {
        Log.i(TAG, "closeSplashPanel");
    }

    public static void startFetchMarqueeData(Activity activity) {
        Log.i(TAG, "startFetchMarqueeData");
    }

    public static void getBadgeDetails(Callback<BadgeDetails> callback) {
        Log.i(TAG, "getBadgeDetails unread " + unread);
        callback.onSuccess(new BadgeDetails(unread ? 1 : 0));
    }
}
