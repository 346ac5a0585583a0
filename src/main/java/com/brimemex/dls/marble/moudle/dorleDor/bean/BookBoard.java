/*
 * Holds one board entry as a plain data object: each private field is read by its getter and
 * written by its setter, with no checks, conversion or derived values, so a field left unset stays
 * null for strings and zero for numbers.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Container;

/**
 * Extends Top100Container, so a board can be passed wherever that type is expected, in addition to
 * carrying the fields below.
 */
public class BookBoard extends Top100Container {

    private String boardDesc;
    private int elementNum;
    private long id;
    private String imageUrl;
    /**
     * Edit time is kept as text, separate from the numeric time field, and nothing here keeps the
     * two in step.
     */
    private String lastEditTime;
    private long time;
    private String title;

    public String getBoardDesc() {
        return this.boardDesc;
    }

    public int getElementNum() {
        return this.elementNum;
    }

    public long getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLastEditTime() {
        return this.lastEditTime;
    }

    public long getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBoardDesc(String boardDesc) {
        this.boardDesc = boardDesc;
    }

    public void setElementNum(int elementNum) {
        this.elementNum = elementNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLastEditTime(String lastEditTime) {
        this.lastEditTime = lastEditTime;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
