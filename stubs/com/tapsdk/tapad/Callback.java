package com.tapsdk.tapad;

import com.tapsdk.tapad.exceptions.AdException;

/** Stand-in for TapAd's (TapTap's ad SDK) result callback; no ad service exists here. */
public interface Callback {
    void onSuccess();

    void onError(AdException exception);
}
