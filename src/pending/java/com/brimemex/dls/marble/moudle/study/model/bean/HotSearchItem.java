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
    @lr0.l_2
    private Boolean activity = false;
    @lr0.l_2
    private Integer activityId = 0;
    @lr0.l_2
    private Boolean hot = false;
    @lr0.l_2
    private String linkUrl = "";
    @lr0.l_2
    private String text = "";

    @lr0.l_2
    public final Boolean getActivity() {
        return this.activity;
    }

    @lr0.l_2
    public final Integer getActivityId() {
        return this.activityId;
    }

    @lr0.l_2
    public final Boolean getHot() {
        return this.hot;
    }

    @lr0.l_2
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @lr0.l_2
    public final String getText() {
        return this.text;
    }

    public final void setActivity(@lr0.l_2 Boolean bool) {
        this.activity = bool;
    }

    public final void setActivityId(@lr0.l_2 Integer num) {
        this.activityId = num;
    }

    public final void setHot(@lr0.l_2 Boolean bool) {
        this.hot = bool;
    }

    public final void setLinkUrl(@lr0.l_2 String str) {
        this.linkUrl = str;
    }

    public final void setText(@lr0.l_2 String str) {
        this.text = str;
    }
}
