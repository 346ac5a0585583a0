/*
 * Holds the request fields for a general suggestion query, with fastjson mapping each field to a
 * JSON key. Every boolean flag defaults to false unless its setter is called, so a fresh instance
 * asks for none of the optional groups.
 */
package com.brimemex.dls.marble.moudle.search.pub.model.bean;

public class GetSuggestionParam {
    @com.alibaba.fastjson.annotation.JSONField(name = "keyword")
    private String keyword;

    /**
     * Has no JSONField, unlike its siblings, so its key comes from fastjson's default naming for
     * getLanguage and setLanguage; renaming those methods changes the JSON key.
     */
    private String language;

    @com.alibaba.fastjson.annotation.JSONField(name = "hasGeo")
    private boolean hasGeo;

    @com.alibaba.fastjson.annotation.JSONField(name = "hasTime")
    private boolean hasTime;

    @com.alibaba.fastjson.annotation.JSONField(name = "hasClusterTime")
    private boolean hasClusterTime;

    @com.alibaba.fastjson.annotation.JSONField(name = "hasKgs")
    private boolean hasKgs;

    /**
     * The JSON key comes from the annotation, not from the isOnlyPerson getter, so renaming the
     * getter does not change it.
     */
    @com.alibaba.fastjson.annotation.JSONField(name = "onlyPerson")
    private boolean onlyPerson;

    public String getKeyword() {
        return keyword;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isHasClusterTime() {
        return hasClusterTime;
    }

    public boolean isHasGeo() {
        return hasGeo;
    }

    public boolean isHasKgs() {
        return hasKgs;
    }

    public boolean isHasTime() {
        return hasTime;
    }

    public boolean isOnlyPerson() {
        return onlyPerson;
    }

    public void setHasClusterTime(boolean hasClusterTime) {
        this.hasClusterTime = hasClusterTime;
    }

    public void setHasGeo(boolean hasGeo) {
        this.hasGeo = hasGeo;
    }

    public void setHasKgs(boolean hasKgs) {
        this.hasKgs = hasKgs;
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

    public void setOnlyPerson(boolean onlyPerson) {
        this.onlyPerson = onlyPerson;
    }
}
