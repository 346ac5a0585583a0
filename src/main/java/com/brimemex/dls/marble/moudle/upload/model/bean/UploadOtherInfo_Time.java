/*
 * Bean for one time entry that fastjson writes as a type tag (default "time"), a key and a
 * WorkTime value.
 */
package com.brimemex.dls.marble.moudle.upload.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class UploadOtherInfo_Time {
    @JSONField(name = "type") public String type = "time";
    @JSONField(name = "key") public String key;
    /**
     * The JSON name is "time", not the field name, so the payload key differs from the Java
     * accessor name.
     */
    @JSONField(name = "time") public WorkTime workTime;

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public WorkTime getWorkTime() {
        return workTime;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWorkTime(WorkTime workTime) {
        this.workTime = workTime;
    }
}
