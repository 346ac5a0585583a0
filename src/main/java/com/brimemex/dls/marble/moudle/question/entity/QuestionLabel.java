/*
 * Holds a question label as an id, a display name and a type code; all three start null and are
 * set one at a time through the setters.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class QuestionLabel {

    @Nullable
    private Long id;

    @Nullable
    private String labelName;

    /**
     * The class gives the type code no named values and no range check, so any integer or null is
     * stored as given.
     */
    @Nullable
    private Integer labelType;

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final String getLabelName() {
        return this.labelName;
    }

    @Nullable
    public final Integer getLabelType() {
        return this.labelType;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setLabelName(@Nullable String labelName) {
        this.labelName = labelName;
    }

    public final void setLabelType(@Nullable Integer labelType) {
        this.labelType = labelType;
    }
}
