/*
 * Holds one hot-search entry as five nullable boxed fields, each starting at a non-null default
 * (false, 0 or an empty string). Each field is read or replaced only through its getter and
 * setter, and StudyHotSearch holds these items as its elements.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class HotSearchItem {
    public static final int $stable = 8;
    /**
     * Boxed rather than primitive, so setActivity(null) is accepted and getActivity() then returns
     * null; using that result directly in an if test unboxes it and throws NullPointerException.
     */
    @androidx.annotation.Nullable
    private Boolean activity = false;
    @androidx.annotation.Nullable
    private Integer activityId = 0;
    /**
     * As with activity, the default false is only the starting value, and any setter call may
     * leave null here.
     */
    @androidx.annotation.Nullable
    private Boolean hot = false;
    @androidx.annotation.Nullable
    private String linkUrl = "";
    @androidx.annotation.Nullable
    private String text = "";

    @androidx.annotation.Nullable
    public final Boolean getActivity() {
        return this.activity;
    }

    @androidx.annotation.Nullable
    public final Integer getActivityId() {
        return this.activityId;
    }

    @androidx.annotation.Nullable
    public final Boolean getHot() {
        return this.hot;
    }

    @androidx.annotation.Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @androidx.annotation.Nullable
    public final String getText() {
        return this.text;
    }

    public final void setActivity(@androidx.annotation.Nullable Boolean activity) {
        this.activity = activity;
    }

    public final void setActivityId(@androidx.annotation.Nullable Integer activityId) {
        this.activityId = activityId;
    }

    public final void setHot(@androidx.annotation.Nullable Boolean hot) {
        this.hot = hot;
    }

    public final void setLinkUrl(@androidx.annotation.Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setText(@androidx.annotation.Nullable String text) {
        this.text = text;
    }
}
