package com.brimemex.dls.marble.moudle.upload.model.bean;

import g.c.a.n.b;

/**
 * One time entry. The type field defaults to "time". workTime is written under the key "time", not
 * its field name.
 */
public class UploadOtherInfo_Time {
    @b(name = "type") public String type = "time";
    @b(name = "key") public String key;
    @b(name = "time") public WorkTime workTime;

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
