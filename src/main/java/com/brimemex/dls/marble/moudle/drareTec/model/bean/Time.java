package com.brimemex.dls.marble.moudle.drareTec.model.bean;

/**
 * The year range of a relation filter: the selected minimum and maximum years.
 */
public class Time {
    private int startTime;
    private int endTime;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
