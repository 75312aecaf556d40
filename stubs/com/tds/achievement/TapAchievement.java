package com.tds.achievement;

import android.util.Log;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for TapTap's achievement SDK: keeps each achievement's progress in memory. No
 * achievement page or toast exists here.
 */
public class TapAchievement {
    private static final String TAG = "TapAchievement";
    private static final Map<String, TapAchievementBean> achievements = new HashMap<>();
    private static AchievementCallback callback;
    private static boolean showToast;

    public static void registerCallback(AchievementCallback achievementCallback) {
        callback = achievementCallback;
    }

    public static void initData() {
        Log.i(TAG, "initData");
        if (callback != null) {
            callback.onAchievementSDKInitSuccess();
        }
    }

    public static void makeSteps(String displayId, int steps) {
        Log.i(TAG, "makeSteps " + displayId + " " + steps);
        TapAchievementBean bean = achievement(displayId);
        bean.steps = Math.max(bean.steps, steps);
        update(bean);
    }

    public static void reach(String displayId) {
        Log.i(TAG, "reach " + displayId);
        TapAchievementBean bean = achievement(displayId);
        bean.reached = true;
        update(bean);
    }

    public static void setShowToast(boolean show) {
        showToast = show;
    }

    public static void showAchievementPage() {
        Log.i(TAG, "showAchievementPage: " + achievements.size() + " achievements, toast " + showToast);
    }

    private static TapAchievementBean achievement(String displayId) {
        return achievements.computeIfAbsent(displayId, TapAchievementBean::new);
    }

    private static void update(TapAchievementBean bean) {
        if (callback != null) {
            callback.onAchievementStatusUpdate(bean, null);
        }
    }
}
