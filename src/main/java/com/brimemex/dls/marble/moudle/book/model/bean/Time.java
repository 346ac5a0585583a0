/*
 * Holds a start time, an end time, an accuracy and a note for each, and a free-text description,
 * all as JSON strings. formatTime turns these into one short label built from the leading element
 * of each parsed time, falling back to the description.
 */
package com.brimemex.dls.marble.moudle.book.model.bean;

import android.text.TextUtils;

import time.TimeFormatter;

import java.io.Serializable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 模块 - 时间数据实体
 */
public class Time implements Serializable {
    @JSONField(name = "endAccuracy")
    private String endAccuracy;
    @JSONField(name = "endNote")
    private String endNote;
    @JSONField(name = "endTime")
    private String endTime;
    @JSONField(name = "startAccuracy")
    private String startAccuracy;
    @JSONField(name = "startNote")
    private String startNote;
    @JSONField(name = "startTime")
    private String startTime;
    @JSONField(name = "timeDesc")
    private String timeDesc;

    /**
     * Element 0 of each parsed array is treated as the year, and 0 or a null array counts as
     * absent. With start 1644 and end 1911 the result is "1644~1911年". With start only it is
     * "1644年", and with end only it is "~1911年". With neither it is timeDesc, or "" when timeDesc
     * is null or empty. The accuracy and note fields are not used here.
     */
    public String formatTime() {
        StringBuilder sb = new StringBuilder();
        int[] startTimeInfo = TimeFormatter.parse(this.startTime);
        int[] endTimeInfo = TimeFormatter.parse(this.endTime);
        if (startTimeInfo != null && startTimeInfo[0] != 0) {
            sb.append(startTimeInfo[0]);
            if (endTimeInfo == null || endTimeInfo[0] == 0) {
                sb.append("年");
            } else {
                sb.append("~");
                sb.append(endTimeInfo[0]);
                sb.append("年");
            }
        } else if (endTimeInfo == null || endTimeInfo[0] == 0) {
            // TextUtils.isEmpty is true for null, so a missing description yields "" and not null.
            if (TextUtils.isEmpty(this.timeDesc)) {
                return "";
            }
            return this.timeDesc;
        } else {
            sb.append("~");
            sb.append(endTimeInfo[0]);
            sb.append("年");
        }
        return sb.toString();
    }

    public String getEndAccuracy() {
        return this.endAccuracy;
    }

    public String getEndNote() {
        return this.endNote;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public String getStartAccuracy() {
        return this.startAccuracy;
    }

    public String getStartNote() {
        return this.startNote;
    }

    public String getStartTime() {
        return this.startTime;
    }

    public String getTimeDesc() {
        return this.timeDesc;
    }

    public void setEndAccuracy(String endAccuracy) {
        this.endAccuracy = endAccuracy;
    }

    public void setEndNote(String endNote) {
        this.endNote = endNote;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartAccuracy(String startAccuracy) {
        this.startAccuracy = startAccuracy;
    }

    public void setStartNote(String startNote) {
        this.startNote = startNote;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }
}
