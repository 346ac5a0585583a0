/*
 * Mutable pair of a recommendation text and a boolean flag, exposed through plain getters and
 * setters; the flag reads false until it is set.
 */
package com.brimemex.dls.marble.moudle.community.circle.bean;

public class CircleRecommendInfo {
    private String recContent;
    private boolean todayJoined;

    public String getRecContent() {
        return recContent;
    }

    public boolean isTodayJoined() {
        return todayJoined;
    }

    public void setRecContent(String recContent) {
        this.recContent = recContent;
    }

    public void setTodayJoined(boolean todayJoined) {
        this.todayJoined = todayJoined;
    }
}
