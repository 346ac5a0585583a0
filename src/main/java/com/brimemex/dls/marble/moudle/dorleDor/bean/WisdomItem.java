/*
 * Holds one piece of wisdom text with two ids, abstractVolumnId and volumnId, kept as separate
 * fields. Unlike BookIndex and BookContentNew, this class has no JSON name mapping that joins the
 * two.
 */
package com.brimemex.dls.marble.moudle.dorleDor.bean;

public class WisdomItem {
    private String abstractVolumnId;
    private String content;
    private String volumnId;

    public String getAbstractVolumnId() {
        return this.abstractVolumnId;
    }

    public String getContent() {
        return this.content;
    }

    public String getVolumnId() {
        return this.volumnId;
    }

    public void setAbstractVolumnId(String abstractVolumnId) {
        this.abstractVolumnId = abstractVolumnId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setVolumnId(String volumnId) {
        this.volumnId = volumnId;
    }
}
