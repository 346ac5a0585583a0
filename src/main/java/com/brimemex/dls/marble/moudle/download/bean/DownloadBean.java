/*
 * Carries one download record as a plain mutable bean: fastjson fills its eleven private fields
 * from JSON keys through their annotations, and callers read or replace each value through the
 * matching getter and setter, with no logic linking one field to another.
 */
package com.brimemex.dls.marble.moudle.download.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Plain holder for one download entry. Each field's key is the name in its JSONField
 * annotation, so keep that value when renaming a field. Fields never assigned read as Java
 * defaults: 0 for the int and long fields, null for the strings.
 */
public class DownloadBean {
    @JSONField(name = "category")
    private int category;
    @JSONField(name = "cover")
    private String cover;
    @JSONField(name = "id")
    private long id;
    /**
     * ladderId and ladderName are separate fields, so setting one never updates the other, and
     * either can be set without the other.
     */
    @JSONField(name = "ladderId")
    private long ladderId;
    @JSONField(name = "ladderName")
    private String ladderName;
    @JSONField(name = "linkUrl")
    private String linkUrl;
    @JSONField(name = "name")
    private String name;
    /**
     * size is a long, so values beyond the int range fit; nothing here checks that it is positive.
     */
    @JSONField(name = "size")
    private long size;
    @JSONField(name = "state")
    private int state;
    @JSONField(name = "toastText")
    private String toastText;
    @JSONField(name = "url")
    private String url;

    /**
     * Getters return the stored field directly; string getters give null until a setter or the
     * JSON parse assigns a value.
     */
    public int getCategory() {
        return category;
    }

    public String getCover() {
        return cover;
    }

    public long getId() {
        return id;
    }

    public long getLadderId() {
        return ladderId;
    }

    public String getLadderName() {
        return ladderName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    public String getToastText() {
        return toastText;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters store the argument as given, with no range or null check, so a negative id or a null
     * url is kept as is.
     */
    public void setCategory(int category) {
        this.category = category;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLadderId(long ladderId) {
        this.ladderId = ladderId;
    }

    public void setLadderName(String ladderName) {
        this.ladderName = ladderName;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToastText(String toastText) {
        this.toastText = toastText;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
