/*
 * Holds one list entry parsed by fastjson from the annotated fields, plus a local int type. The
 * TYPE_ constants give the values for type: content 0, head 1 and end 2. Every new item starts as
 * content.
 */
package com.brimemex.dls.marble.moudle.country.crazylist.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CrazyListItem {

    @JSONField(name = "group")
    private String group;

    @JSONField(name = "name")
    private String name;

    @JSONField(name = "time")
    private String time;

    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_END = 2;
    public static final int TYPE_HEAD = 1;

    @JSONField(name = "childPeriodName")
    private String childPeriodName;

    @JSONField(name = "periodName")
    private String periodName;

    @JSONField(name = "itemId")
    private String itemId;

    @JSONField(name = "url")
    private String url;

    @JSONField(name = "reason")
    private String reason;
    /**
     * Unlike the other fields, this has no JSONField annotation. Its default 0 equals
     * TYPE_CONTENT, and setType switches it to another constant.
     */
    private int type = 0;

    public String getChildPeriodName() {
        return this.childPeriodName;
    }

    public String getGroup() {
        return this.group;
    }

    public String getItemId() {
        return this.itemId;
    }

    public String getName() {
        return this.name;
    }

    public String getPeriodName() {
        return this.periodName;
    }

    public String getReason() {
        return this.reason;
    }

    public String getTime() {
        return this.time;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setChildPeriodName(String str) {
        this.childPeriodName = str;
    }

    public void setGroup(String str) {
        this.group = str;
    }

    public void setItemId(String str) {
        this.itemId = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPeriodName(String str) {
        this.periodName = str;
    }

    public void setReason(String str) {
        this.reason = str;
    }

    public void setTime(String str) {
        this.time = str;
    }

    /**
     * Accepts any int; nothing here checks the value against the three TYPE_ constants.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String str) {
        this.url = str;
    }
}
