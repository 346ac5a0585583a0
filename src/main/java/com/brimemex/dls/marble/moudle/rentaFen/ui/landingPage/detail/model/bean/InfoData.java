/*
 * Serializable bean for one entry in a detail page's info section, filled by fastjson. Entries can
 * nest through group, and table is kept as an untyped Object. getFormatTime is the only logic: it
 * builds display text from the Time field, joining a description, a start time and an end time.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean;

import android.text.TextUtils;

import time.TimeFormatter;

import com.brimemex.dls.marble.moudle.book.model.bean.Time;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Location;

import java.io.Serializable;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class InfoData implements Serializable {
    private boolean hasPadding;
    private String key;
    private String type;
    private Time time;
    private List<String> text;
    private int textType;
    /**
     * Entries of the same type, so groups can nest to any depth; the field is null when the JSON
     * has no group.
     */
    private List<InfoData> group;
    private String groupName;
    private Location location;
    /**
     * Typed as Object, so the value keeps whatever shape fastjson parses, such as a JSONObject or
     * a JSONArray, and callers must check its runtime type.
     */
    @JSONField(name = "table")
    private Object table;

    public boolean isHasPadding() {
        return hasPadding;
    }

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public Time getTime() {
        return time;
    }

    public List<String> getText() {
        return text;
    }

    public int getTextType() {
        return textType;
    }

    public List<InfoData> getGroup() {
        return group;
    }

    public String getGroupName() {
        return groupName;
    }

    public Location getLocation() {
        return location;
    }

    public Object getTable() {
        return table;
    }

    public void setHasPadding(boolean hasPadding) {
        this.hasPadding = hasPadding;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public void setText(List<String> text) {
        this.text = text;
    }

    public void setTextType(int textType) {
        this.textType = textType;
    }

    public void setGroup(List<InfoData> group) {
        this.group = group;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setTable(Object table) {
        this.table = table;
    }

    /**
     * time must be non-null, or the first access throws. With a description, a start and an end,
     * the result is the description, a newline, then start-end. With only an end, it is the end
     * alone, and with nothing set it is an empty string.
     */
    public String getFormatTime(){
        StringBuilder timeValue = new StringBuilder();

        if (!TextUtils.isEmpty(time.getTimeDesc())) {
            timeValue.append(time.getTimeDesc());
        }

        if (!TextUtils.isEmpty(time.getStartTime())) {
            // The newline is added only when a description came first, so the text never starts
            // with a blank line.
            if (!TextUtils.isEmpty(time.getTimeDesc())) {
                timeValue.append("\n");
            }
            timeValue.append(TimeFormatter.format(time.getStartTime()));
            if (!TextUtils.isEmpty(time.getEndTime())) {
                timeValue.append("-");
                timeValue.append(TimeFormatter.format(time.getEndTime()));
            }
        } else if (!TextUtils.isEmpty(time.getEndTime())) {
            if (!TextUtils.isEmpty(time.getTimeDesc())) {
                timeValue.append("\n");
            }
            timeValue.append(TimeFormatter.format(time.getEndTime()));
        }
        return timeValue.toString();
    }
}
