package com.tds.achievement;

/** Stand-in for TapTap's achievement SDK error. */
public class AchievementException extends Exception {
    public AchievementException(String message) {
        super(message);
    }
}
