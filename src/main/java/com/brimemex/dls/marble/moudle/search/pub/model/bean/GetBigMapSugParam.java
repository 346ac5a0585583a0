/*
 * Holds the request fields for a map suggestion query, serialized by fastjson under the keys named
 * in each JSONField. Callers fill it through the setters before it is sent.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.bean;

public class GetBigMapSugParam {
    @com.alibaba.fastjson.annotation.JSONField(name = "keyword")
    private String keyword;

    @com.alibaba.fastjson.annotation.JSONField(name = "language")
    private String language;

    /**
     * Plain int defaulting to 0 when the setter is never called.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "size")
    private int size;

    /**
     * The boolean flags default to false; the JSON keys come from the annotations, not from the
     * isHasGeo and isHasTime getter names.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "hasGeo")
    private boolean hasGeo;

    @com.alibaba.fastjson.annotation.JSONField(name = "hasTime")
    private boolean hasTime;

    public String getKeyword() {
        return keyword;
    }

    public String getLanguage() {
        return language;
    }

    public int getSize() {
        return size;
    }

    public boolean isHasGeo() {
        return hasGeo;
    }

    public boolean isHasTime() {
        return hasTime;
    }

    public void setHasGeo(boolean hasGeo) {
        this.hasGeo = hasGeo;
    }

    public void setHasTime(boolean hasTime) {
        this.hasTime = hasTime;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
