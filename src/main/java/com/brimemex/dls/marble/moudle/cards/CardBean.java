/*
 * Describes one feed card: its kind, data type, source channel and id, plus its content both as a
 * raw fastjson JSONObject and as an untyped object. @Keep stops code shrinking from removing or
 * renaming the class and members that JSON mapping reaches by reflection.
 */
package com.brimemex.dls.marble.moudle.cards;

import com.alibaba.fastjson.JSONObject;

import androidx.annotation.Keep;

@Keep
public class CardBean {
    private String orManMade = "1"; //是否是人工卡片，默认为1
    private String feedbackType;
    /**
     * Defaults to an empty string rather than null, so a card with no id from the source still
     * returns a non-null id.
     */
    private String id = "";
    private int sourceChannel; //频道id
    // 卡片数据类型
    private int dataType;
    private String type;    // 卡片类型
    private JSONObject info;  // 卡片内容
    /**
     * Untyped companion to info; this class never fills it, so it stays null until setInfoObj is
     * called.
     */
    private Object infoObj;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getInfo() {
        return info;
    }

    public void setInfo(JSONObject info) {
        this.info = info;
    }

    public Object getInfoObj() {
        return infoObj;
    }

    public void setInfoObj(Object infoObj) {
        this.infoObj = infoObj;
    }

    public String getOrManMade() {
        return orManMade;
    }

    public void setOrManMade(String orManMade) {
        this.orManMade = orManMade;
    }

    public int getSourceChannel() {
        return sourceChannel;
    }

    public void setSourceChannel(int sourceChannel) {
        this.sourceChannel = sourceChannel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public String getFeedbackType() {
        return feedbackType;
    }
}
