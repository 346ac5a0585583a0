/*
 * Carries one content item as plain mutable fields with getters and setters and no logic;
 * ModuleEbooks and ModuleWithMedia hold lists of these. Fields annotated with JSONField are bound
 * by fastjson under the given key, which here always equals the field name; the rest rely on
 * fastjson's default mapping by property name.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ItemBean {
    /**
     * Primitive int, so it reads 0 whenever no value has been assigned.
     */
    @JSONField(name = "type")
    private int     type;
    @JSONField(name = "itemId")
    private String  itemId;
    @JSONField(name = "title")
    private String  title;
    @JSONField(name = "cover")
    private String  cover;
    @JSONField(name = "subTitle")
    private String  subTitle;
    /**
     * Kept as a String, unlike StudyCourseItem, whose total is an Integer, so code that moves
     * values between the two must convert.
     */
    @JSONField(name = "total")
    private String  total;
    /**
     * Unlike the fields above, these carry no JSONField name.
     */
    private String  badge;
    private int     duration;
    /**
     * A long, unlike the int counters around it, and 0 until set.
     */
    private long    freeLeftTime;
    private String  iconText;
    private int     iconType;
    private int     updatedNumber;
    /**
     * Starts at -1 instead of the 0 that every other int field gets, so a freshly built bean
     * reports -1 from getPlayTimes() until setPlayTimes or the parser assigns a value.
     */
    private int     playTimes                = -1;

    @JSONField(name = "listenUrl")
    private String listenUrl;
    @JSONField(name = "linkUrl")
    private String linkUrl;

    public String getBadge() {
        return badge;
    }

    public String getCover() {
        return cover;
    }

    public int getDuration() {
        return duration;
    }

    public long getFreeLeftTime() {
        return freeLeftTime;
    }

    public String getIconText() {
        return iconText;
    }

    public int getIconType() {
        return iconType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getListenUrl() {
        return listenUrl;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public int getUpdatedNumber() {
        return updatedNumber;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFreeLeftTime(long freeLeftTime) {
        this.freeLeftTime = freeLeftTime;
    }

    public void setIconText(String iconText) {
        this.iconText = iconText;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setListenUrl(String listenUrl) {
        this.listenUrl = listenUrl;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedNumber(int updatedNumber) {
        this.updatedNumber = updatedNumber;
    }
}
