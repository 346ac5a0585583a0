/*
 * Holds one entry of a board list: a category, grade, identification, link, total, numeric user
 * id, user name, title and avatar. It has no @Keep annotation. It relies on fastjson @JSONField
 * alternate names so that several JSON key spellings fill the same field.
 */
package com.brimemex.dls.marble.moudle.cards.v2.delegate.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class BoardItem {
    private int category;
    private int grade;
    private String identification;
    private String linkUrl;
    private int total;
    /**
     * userId is a long here, while RecommendUserBean stores userId as a String.
     */
    private long userId;
    /**
     * fastjson fills this field from any of the keys title, contentTitle or content, so
     * differently labelled sources all land in title.
     */
    @JSONField(alternateNames = {"title", "contentTitle", "content"})
    private String title;
    /**
     * Either avatar or userAvatar in the JSON maps to this one field.
     */
    @JSONField(alternateNames = {"avatar", "userAvatar"})
    private String avatar;
    private String userName;

    public String getAvatar() {
        return avatar;
    }

    public int getCategory() {
        return category;
    }

    public int getGrade() {
        return grade;
    }

    public String getIdentification() {
        return identification;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
