package com.tapsdk.bootstrap;

/** Stand-in for the TapTap login SDK's result callback. */
public interface Callback<T> {
    void onSuccess(T result);

    void onFail(Throwable error);
}
