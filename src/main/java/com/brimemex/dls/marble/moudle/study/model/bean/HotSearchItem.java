package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * The fields are boxed types. They start at false, 0 and "", but the setters accept null, and
 * unboxing a null Boolean or Integer throws NullPointerException.
 */
@StabilityInferred(parameters = 0)
public final class HotSearchItem {
    public static final int $stable = 8;
    /**
     * activity and hot default to false, so a fresh item is neither.
     */
    @androidx.annotation.Nullable
    private Boolean activity = false;
    @androidx.annotation.Nullable
    private Integer activityId = 0;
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

    public final void setActivity(@androidx.annotation.Nullable Boolean bool) {
        this.activity = bool;
    }

    public final void setActivityId(@androidx.annotation.Nullable Integer num) {
        this.activityId = num;
    }

    public final void setHot(@androidx.annotation.Nullable Boolean bool) {
        this.hot = bool;
    }

    public final void setLinkUrl(@androidx.annotation.Nullable String str) {
        this.linkUrl = str;
    }

    public final void setText(@androidx.annotation.Nullable String str) {
        this.text = str;
    }
}
