package com.tapsdk.billboard.entities;

/** Stand-in for TapTap's billboard badge: showRedDot is 1 while an announcement is unread. */
public class BadgeDetails {
    public int showRedDot;

    public BadgeDetails(int showRedDot) {
        this.showRedDot = showRedDot;
    }
}
