package com.brimemex.dls.marble.moudle.search.pub.model.bean;

import com.brimemex.dls.marble.moudle.entry.model.bean.Time;

/**
 * Full name and Time of a dynasty suggestion. Both stay null until they are set.
 */
public class DynastySuggestion {

    @v9.b_2(name = "fullName")
    private String fullName;

    @v9.b_2(name = "time")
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
