package com.wellevia.push.bean;

/**
 * Whether push is on: in the app (the user's push option) and in the system (notifications
 * allowed).
 */
public class WPPushStatus {
    private final boolean appOpen;
    private final boolean sysOpen;

    public WPPushStatus(boolean appOpen, boolean sysOpen) {
        this.appOpen = appOpen;
        this.sysOpen = sysOpen;
    }

    public boolean isAppOpen() {
        return appOpen;
    }

    public boolean isSysOpen() {
        return sysOpen;
    }
}
