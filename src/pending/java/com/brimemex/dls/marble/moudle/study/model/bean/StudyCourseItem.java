package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * All strings start as "" and total as 0, so a fresh item has no nulls until a setter stores one.
 * total is an Integer here but a String in ItemBean.
 */
@StabilityInferred(parameters = 0)
public final class StudyCourseItem {
    public static final int $stable = 8;
    @lr0.l_2
    private String cover = "";
    @lr0.l_2
    private String itemId = "";
    @lr0.l_2
    private String linkUrl = "";
    @lr0.l_2
    private String subTitle = "";
    @lr0.l_2
    private String summary = "";
    @lr0.l_2
    private String title = "";
    /**
     * total is boxed, so check for null before unboxing it after setTotal(null).
     */
    @lr0.l_2
    private Integer total = 0;
    @lr0.l_2
    private String type = "";

    @lr0.l_2
    public final String getCover() {
        return this.cover;
    }

    @lr0.l_2
    public final String getItemId() {
        return this.itemId;
    }

    @lr0.l_2
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @lr0.l_2
    public final String getSubTitle() {
        return this.subTitle;
    }

    @lr0.l_2
    public final String getSummary() {
        return this.summary;
    }

    @lr0.l_2
    public final String getTitle() {
        return this.title;
    }

    @lr0.l_2
    public final Integer getTotal() {
        return this.total;
    }

    @lr0.l_2
    public final String getType() {
        return this.type;
    }

    public final void setCover(@lr0.l_2 String str) {
        this.cover = str;
    }

    public final void setItemId(@lr0.l_2 String str) {
        this.itemId = str;
    }

    public final void setLinkUrl(@lr0.l_2 String str) {
        this.linkUrl = str;
    }

    public final void setSubTitle(@lr0.l_2 String str) {
        this.subTitle = str;
    }

    public final void setSummary(@lr0.l_2 String str) {
        this.summary = str;
    }

    public final void setTitle(@lr0.l_2 String str) {
        this.title = str;
    }

    public final void setTotal(@lr0.l_2 Integer num) {
        this.total = num;
    }

    public final void setType(@lr0.l_2 String str) {
        this.type = str;
    }
}
