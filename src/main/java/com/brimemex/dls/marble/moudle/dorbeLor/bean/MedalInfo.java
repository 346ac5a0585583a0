/*
 * Holds one medal's data bound from JSON by fastjson. Every field carries @JSONField with a key
 * equal to its name, and getIcon is the only accessor that changes what it returns.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 徽章信息
 */
public class MedalInfo {

    @JSONField(name = "stageNo")
    private int stageNo;
    @JSONField(name = "sectionNo")
    private int sectionNo;
    /**
     * The accessors isActive() and setActive() name the bean property active, while this field's
     * annotation names the key isActive.
     */
    @JSONField(name = "isActive")
    private boolean isActive;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "title")
    private String title;
    @JSONField(name = "icon")
    private String icon;
    @JSONField(name = "intra")
    private String intra;
    /**
     * Kept as raw text. Nothing here parses it or ties it to isActive.
     */
    @JSONField(name = "activeTime")
    private String activeTime;
    @JSONField(name = "starNum")
    private int starNum;

    public String getActiveTime() {
        return activeTime;
    }

    /**
     * Only the getter normalizes, so the field keeps the raw value from setIcon or parsing. A
     * value starting with two slashes comes back with https: in front.
     */
    public String getIcon() {
        // Null turns into an empty string, so callers never get null from this getter.
        if (icon == null) {
            return "";
        }
        // Any value beginning with http, including https ones, is returned unchanged. Everything
        // else gets the https: prefix.
        return icon.startsWith("http") ? icon : "https:" + icon;
    }

    public String getIntra() {
        return intra;
    }

    public String getName() {
        return name;
    }

    public int getSectionNo() {
        return sectionNo;
    }

    public int getStageNo() {
        return stageNo;
    }

    public int getStarNum() {
        return starNum;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIntra(String intra) {
        this.intra = intra;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSectionNo(int sectionNo) {
        this.sectionNo = sectionNo;
    }

    public void setStageNo(int stageNo) {
        this.stageNo = stageNo;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
