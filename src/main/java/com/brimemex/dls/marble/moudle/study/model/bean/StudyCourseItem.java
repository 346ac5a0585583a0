/*
 * Describes one course entry of an ItemPage list as eight nullable fields with getters and setters
 * and no other logic. Seven are Strings that start empty, and total is an Integer that starts at
 * 0. A new item therefore reads as empty rather than null until a setter stores null.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StudyCourseItem {
    public static final int $stable = 8;
    @androidx.annotation.Nullable
    private String cover = "";
    @androidx.annotation.Nullable
    private String itemId = "";
    @androidx.annotation.Nullable
    private String linkUrl = "";
    @androidx.annotation.Nullable
    private String subTitle = "";
    @androidx.annotation.Nullable
    private String summary = "";
    @androidx.annotation.Nullable
    private String title = "";
    /**
     * Boxed, unlike ItemBean's String total, so getTotal() can return null after setTotal(null).
     * Unboxing that null into an int throws NullPointerException, and moving the value into
     * ItemBean needs a string conversion.
     */
    @androidx.annotation.Nullable
    private Integer total = 0;
    /**
     * A free-form String here, while ItemBean keeps its type as an int, so the two cannot be
     * compared without conversion.
     */
    @androidx.annotation.Nullable
    private String type = "";

    @androidx.annotation.Nullable
    public final String getCover() {
        return this.cover;
    }

    @androidx.annotation.Nullable
    public final String getItemId() {
        return this.itemId;
    }

    @androidx.annotation.Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @androidx.annotation.Nullable
    public final String getSubTitle() {
        return this.subTitle;
    }

    @androidx.annotation.Nullable
    public final String getSummary() {
        return this.summary;
    }

    @androidx.annotation.Nullable
    public final String getTitle() {
        return this.title;
    }

    @androidx.annotation.Nullable
    public final Integer getTotal() {
        return this.total;
    }

    @androidx.annotation.Nullable
    public final String getType() {
        return this.type;
    }

    public final void setCover(@androidx.annotation.Nullable String cover) {
        this.cover = cover;
    }

    public final void setItemId(@androidx.annotation.Nullable String itemId) {
        this.itemId = itemId;
    }

    public final void setLinkUrl(@androidx.annotation.Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setSubTitle(@androidx.annotation.Nullable String subTitle) {
        this.subTitle = subTitle;
    }

    public final void setSummary(@androidx.annotation.Nullable String summary) {
        this.summary = summary;
    }

    public final void setTitle(@androidx.annotation.Nullable String title) {
        this.title = title;
    }

    public final void setTotal(@androidx.annotation.Nullable Integer total) {
        this.total = total;
    }

    public final void setType(@androidx.annotation.Nullable String type) {
        this.type = type;
    }
}
