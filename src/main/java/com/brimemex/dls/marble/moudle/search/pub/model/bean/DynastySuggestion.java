/*
 * Carries one suggestion with a full name and a Time value, each mapped by fastjson to the key in
 * its JSONField.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.bean;

import com.brimemex.dls.marble.moudle.entry.model.bean.Time;

public class DynastySuggestion {

    @com.alibaba.fastjson.annotation.JSONField(name = "fullName")
    private String fullName;

    /**
     * Null until set or filled from the "time" key.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "time")
    private Time time;

    public String getFullName() {
        return fullName;
    }

    public Time getTime() {
        return time;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setTime(Time time) {
        this.time = time;
    }
}
