package com.wellevia.push.bean;

/**
 * Quiet hours: whether they are on and their start and end times (as the server writes them,
 * e.g. "22:00").
 */
public class PushNotDisturbInfo {
    private boolean notDisturb;
    private String notDisturbStartTime;
    private String notDisturbEndTime;

    public boolean isNotDisturb() {
        return notDisturb;
    }

    public void setNotDisturb(boolean notDisturb) {
        this.notDisturb = notDisturb;
    }

    public String getNotDisturbStartTime() {
        return notDisturbStartTime;
    }

    public void setNotDisturbStartTime(String notDisturbStartTime) {
        this.notDisturbStartTime = notDisturbStartTime;
    }

    public String getNotDisturbEndTime() {
        return notDisturbEndTime;
    }

    public void setNotDisturbEndTime(String notDisturbEndTime) {
        this.notDisturbEndTime = notDisturbEndTime;
    }
}
