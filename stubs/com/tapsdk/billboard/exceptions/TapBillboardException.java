package com.tapsdk.billboard.exceptions;

/** Stand-in for TapTap's billboard SDK error. */
public class TapBillboardException extends Exception {
    public TapBillboardException(String message) {
        super(message);
    }
}
