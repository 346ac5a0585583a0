/*
 * A fastjson-mapped bean holding a point id, a user action string and a skipped flag. Each field
 * starts at 0, an empty string and false, so it is non-null until a setter passes null.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

@StabilityInferred(parameters = 0)
public final class CompleteActionParams {
    public static final int $stable = 8;
    @Nullable
    private Long pointId = 0L;
    @Nullable
    private String userAction = "";
    /**
     * Pins the JSON key to isSkipped, since fastjson would otherwise derive the name skipped from
     * the isSkipped() getter.
     */
    @JSONField(name = "isSkipped")
    @Nullable
    private Boolean isSkipped = Boolean.FALSE;

    @Nullable
    public final Long getPointId() {
        return pointId;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    @Nullable
    public final String getUserAction() {
        return userAction;
    }

    public final void setUserAction(@Nullable String userAction) {
        this.userAction = userAction;
    }

    @Nullable
    public final Boolean isSkipped() {
        return isSkipped;
    }

    public final void setSkipped(@Nullable Boolean isSkipped) {
        this.isSkipped = isSkipped;
    }
}
