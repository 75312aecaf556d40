package com.tapsdk.tapad;

/** Stand-in for TapAd's (TapTap's ad SDK) location value. */
public class TapAdLocation {
    final double longitude, latitude, accuracy;

    public TapAdLocation(double longitude, double latitude, double accuracy) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.accuracy = accuracy;
    }

    @Override
    public String toString() {
        return longitude + "," + latitude + "±" + accuracy;
    }
}
