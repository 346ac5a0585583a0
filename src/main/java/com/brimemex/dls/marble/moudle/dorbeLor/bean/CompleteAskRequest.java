/*
 * A fastjson-mapped request bean naming a position by ladder id plus level, section and stage
 * numbers, with a skipped flag. Every field is set to zero or false on construction, so an
 * untouched request still sends concrete values. Setters accept null and store it as given.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

@StabilityInferred(parameters = 0)
public final class CompleteAskRequest {
    public static final int $stable = 8;
    @Nullable
    private Long ladderId = 0L;
    @Nullable
    private Integer levelNo;
    @Nullable
    private Integer sectionNo;
    @Nullable
    private Integer stageNo;
    /**
     * Pins the JSON key to isSkipped, since fastjson would otherwise derive the name skipped from
     * the isSkipped() getter.
     */
    @JSONField(name = "isSkipped")
    @Nullable
    private Boolean isSkipped = Boolean.FALSE;

    /**
     * One boxed zero is shared by all three number fields. This is harmless because Integer is
     * immutable, and each setter replaces only its own reference.
     */
    public CompleteAskRequest() {
        Integer zero = 0;
        this.levelNo = zero;
        this.sectionNo = zero;
        this.stageNo = zero;
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    @Nullable
    public final Integer getLevelNo() {
        return this.levelNo;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    @Nullable
    public final Integer getSectionNo() {
        return this.sectionNo;
    }

    public final void setSectionNo(@Nullable Integer sectionNo) {
        this.sectionNo = sectionNo;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    @Nullable
    public final Boolean isSkipped() {
        return this.isSkipped;
    }

    public final void setSkipped(@Nullable Boolean isSkipped) {
        this.isSkipped = isSkipped;
    }
}
