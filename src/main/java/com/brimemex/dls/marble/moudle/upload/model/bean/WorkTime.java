/*
 * Holds a time span attached to an upload through UploadOtherInfo_Time. Start and end times are
 * kept as strings, alongside optional notes and a description, which fastjson writes under the
 * annotated names. Start and end AHDate values are held as well but kept only in memory.
 */
package com.brimemex.dls.marble.moudle.upload.model.bean;

import com.brimemex.dls.marble.ahcommon.util.time.AHDate;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class WorkTime implements Serializable{
    /**
     * Only these strings reach the JSON as startTime and endTime; nothing here derives them from
     * startDate or endDate, so a caller changing one form must update the other.
     */
    @JSONField(name = "startTime") public String startTimeStr;
    @JSONField(name = "endTime") public String endTimeStr;
    @JSONField(name = "startNote") public String startNote;
    @JSONField(name = "endNote") public String endNote;
    @JSONField(name = "timeDesc") public String timeDesc;
    /**
     * serialize = false keeps both dates out of the fastjson output, but Java serialization
     * through Serializable still includes them, so AHDate must itself be serializable for that to
     * succeed.
     */
    @JSONField(serialize = false) public AHDate startDate;
    @JSONField(serialize = false) public AHDate endDate;

    public AHDate getEndDate() {
        return endDate;
    }

    public String getEndNote() {
        return endNote;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public AHDate getStartDate() {
        return startDate;
    }

    public String getStartNote() {
        return startNote;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public void setEndDate(AHDate endDate) {
        this.endDate = endDate;
    }

    public void setEndNote(String endNote) {
        this.endNote = endNote;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setStartDate(AHDate startDate) {
        this.startDate = startDate;
    }

    public void setStartNote(String startNote) {
        this.startNote = startNote;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }
}
