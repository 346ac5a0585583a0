package com.brimemex.dls.marble.moudle.search.pub.model.bean;

/**
 * Every field except language carries a name annotation that equals its field name. Renaming a
 * field leaves the annotated name unchanged. All five flags stay false until they are set.
 */
public class GetSuggestionParam {
    @v9.b_2(name = "keyword")
    private String keyword;

    private String language;

    @v9.b_2(name = "hasGeo")
    private boolean hasGeo;

    @v9.b_2(name = "hasTime")
    private boolean hasTime;

    @v9.b_2(name = "hasClusterTime")
    private boolean hasClusterTime;

    @v9.b_2(name = "hasKgs")
    private boolean hasKgs;

    @v9.b_2(name = "onlyPerson")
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
