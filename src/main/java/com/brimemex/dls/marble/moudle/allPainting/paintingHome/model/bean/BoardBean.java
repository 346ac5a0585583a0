/*
 * Holds one board's data for serialization, with a private field and a plain getter and setter for
 * each property. It extends Top100Container, so a BoardBean can be passed wherever that type is
 * expected. Counts and the edit time are kept as Strings, so any parsing is left to the caller.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean;

import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Container;

import java.io.Serializable;

/**
 * Under Java serialization, the superclass's own fields are written only if Top100Container is
 * itself Serializable. Otherwise it needs an accessible no-argument constructor for
 * deserialization to work.
 */
public class BoardBean extends Top100Container implements Serializable {

    private String id;
    private String title;
    /**
     * elementNum and editNum are Strings, so a missing value reads as null rather than 0.
     */
    private String elementNum;
    private String editNum;
    private String boardType;
    private String imageUrl;
    private String articleId;
    private String boardDesc;
    /**
     * Defaults to 0 when never set.
     */
    private int boardOrder;
    private String lastEditTime;
    /**
     * active, favor and strongRank default to false when never set, and getters use the isX form
     * for these three only.
     */
    private boolean active;
    private boolean favor;
    private boolean strongRank;

    public String getArticleId() {
        return articleId;
    }

    public String getBoardDesc() {
        return boardDesc;
    }

    public int getBoardOrder() {
        return boardOrder;
    }

    public String getBoardType() {
        return boardType;
    }

    public String getEditNum() {
        return editNum;
    }

    public String getElementNum() {
        return elementNum;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }


    public String getLastEditTime() {
        return lastEditTime;
    }


    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFavor() {
        return favor;
    }

    public boolean isStrongRank() {
        return strongRank;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setBoardDesc(String boardDesc) {
        this.boardDesc = boardDesc;
    }

    public void setBoardOrder(int boardOrder) {
        this.boardOrder = boardOrder;
    }

    public void setBoardType(String boardType) {
        this.boardType = boardType;
    }

    public void setEditNum(String editNum) {
        this.editNum = editNum;
    }

    public void setElementNum(String elementNum) {
        this.elementNum = elementNum;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastEditTime(String lastEditTime) {
        this.lastEditTime = lastEditTime;
    }

    public void setStrongRank(boolean strongRank) {
        this.strongRank = strongRank;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
