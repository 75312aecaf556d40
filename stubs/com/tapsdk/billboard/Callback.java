package com.tapsdk.billboard;

import com.tapsdk.billboard.exceptions.TapBillboardException;

/** Stand-in for TapTap's billboard (announcements) SDK result callback. */
public interface Callback<T> {
    void onSuccess(T result);

    void onError(TapBillboardException exception);
}
