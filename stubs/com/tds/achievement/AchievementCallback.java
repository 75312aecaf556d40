package com.tds.achievement;

/** Stand-in for TapTap's achievement SDK callback. */
public interface AchievementCallback {
    void onAchievementSDKInitSuccess();

    void onAchievementSDKInitFail(AchievementException exception);

    void onAchievementStatusUpdate(TapAchievementBean item, AchievementException exception);
}
