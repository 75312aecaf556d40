package com.tds.moment;

import android.util.Log;

/**
 * Stand-in for TapTap's moments SDK. No moments page exists here: open reports 30000 (opened) and
 * then 30100 (closed); fetchNotification reports 20000 with the unread count, which a test may set.
 */
public class TapMoment {
    private static final String TAG = "TapMoment";
    public static int unreadCount;
    private static TapMomentCallback callback;

    public interface TapMomentCallback {
        void onCallback(int code, String msg);
    }

    public static void setCallback(TapMomentCallback momentCallback) {
        callback = momentCallback;
    }

    public static void open() {
        Log.i(TAG, "open");
        if (callback != null) {
            callback.onCallback(30000, "opened");
            callback.onCallback(30100, "closed");
        }
    }

    public static void fetchNotification() {
        Log.i(TAG, "fetchNotification " + unreadCount);
        if (callback != null) {
            callback.onCallback(20000, String.valueOf(unreadCount));
        }
    }
}
