package com.tapsdk.tapad.exceptions;

/** Stand-in for TapAd's (TapTap's ad SDK) error, carrying a code. */
public class AdException extends Exception {
    public final int code;

    public AdException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
