/*
 * Holds one banner's fields, filled and read through plain accessors, with a list of BackPath
 * entries. backPathJSONString turns that list into fastjson text. The class implements
 * Serializable, so any value in its fields must be serializable too.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class Banner implements Serializable {

    private long startTime;
    private long endTime;
    private String id;
    private String imgUrl;
    private String backgroundColor;
    private String url;
    private List<BackPath> backPath;
    private String textColor;
    private String buttonText;
    /**
     * Kept as a String, and its getter isHasButton returns that String rather than a boolean.
     */
    private String hasButton;
    private String note;
    private int residenceTime;


    /**
     * Pairs a path with an integer rank. It implements Serializable because Banner holds a list of
     * these, and Java serialization of a Banner would fail on a non-serializable element.
     */
    public static class BackPath implements Serializable{

        private String path;
        private int rank;

        public String getPath() {
            return path;
        }

        public int getRank() {
            return rank;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }
    }

    /**
     * Returns null, not "null" or "[]", when no list is set; an empty list yields "[]". fastjson
     * writes each entry through its getters, so a single entry with path "a" and rank 2 becomes
     * [{"path":"a","rank":2}].
     */
    public String backPathJSONString(){
        if(backPath == null)return null;
        return JSON.toJSONString(backPath);
    }

    public int getResidenceTime() {
        return residenceTime;
    }

    public void setResidenceTime(int residenceTime) {
        this.residenceTime = residenceTime;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public List<BackPath> getBackPath() {
        return backPath;
    }

    public void setBackPath(List<BackPath> backPath) {
        this.backPath = backPath;
    }

    /**
     * Despite the "is" prefix, this returns the raw String value.
     */
    public String isHasButton() {
        return hasButton;
    }

    public void setHasButton(String hasButton) {
        this.hasButton = hasButton;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
