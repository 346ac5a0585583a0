/*
 * Records a reading position as a volume id plus page, paragraph and offset numbers. It is
 * Serializable, so it can be written with Java serialization, and each of the three numbers is 0
 * until set.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

import java.io.Serializable;

public class Bookmark implements Serializable {
    private int offset;
    private int page;
    private int paragraph;
    private String volumnId;

    public int getOffset() {
        return this.offset;
    }

    public int getPage() {
        return this.page;
    }

    public int getParagraph() {
        return this.paragraph;
    }

    public String getVolumnId() {
        return this.volumnId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setParagraph(int paragraph) {
        this.paragraph = paragraph;
    }

    public void setVolumnId(String volumnId) {
        this.volumnId = volumnId;
    }
}
