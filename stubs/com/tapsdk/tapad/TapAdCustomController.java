package com.tapsdk.tapad;

/** Stand-in for TapAd's (TapTap's ad SDK) controller of what the SDK may collect; the app fills it in. */
public abstract class TapAdCustomController {
    public abstract boolean isCanUseLocation();

    public abstract TapAdLocation getTapAdLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean alist();

    public abstract boolean isCanUseAndroidId();

    public abstract CustomUser provideCustomUser();

    public abstract String getDevOaid();
}
