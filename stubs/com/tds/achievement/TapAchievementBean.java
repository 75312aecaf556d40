package com.tds.achievement;

/** Stand-in for TapTap's achievement record: its display id, steps made and whether it is reached. */
public class TapAchievementBean {
    public final String displayId;
    public int steps;
    public boolean reached;

    public TapAchievementBean(String displayId) {
        this.displayId = displayId;
    }
}
