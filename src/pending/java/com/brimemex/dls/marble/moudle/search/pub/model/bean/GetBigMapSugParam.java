package com.brimemex.dls.marble.moudle.search.pub.model.bean;

/**
 * Each annotation name equals its field name. Renaming a field leaves the annotated name as it
 * was. Size starts at 0 and both flags start false.
 */
public class GetBigMapSugParam {
    @v9.b_2(name = "keyword")
    private String keyword;

    @v9.b_2(name = "language")
    private String language;

    @v9.b_2(name = "size")
    private int size;

    @v9.b_2(name = "hasGeo")
    private boolean hasGeo;

    @v9.b_2(name = "hasTime")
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
