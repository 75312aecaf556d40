package com.tds.tapsupport;

/** Stand-in for TapTap's customer support SDK unread-status callback. */
public interface TapSupportCallback {
    void onUnreadStatusChanged(boolean hasUnread);

    void onGetUnreadStatusError(Throwable throwable);
}
