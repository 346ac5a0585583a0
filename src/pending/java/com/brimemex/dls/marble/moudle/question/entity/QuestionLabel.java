package com.brimemex.dls.marble.moudle.question.entity;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.l_2;

/**
 * All fields are boxed and start as null, so a missing id or labelType stays distinct from 0.
 * Nothing here validates labelType's range.
 */
@StabilityInferred(parameters = 0)
public final class QuestionLabel {

    @l_2
    private Long id;

    @l_2
    private String labelName;

    @l_2
    private Integer labelType;

    @l_2
    public final Long getId() {
        return this.id;
    }

    @l_2
    public final String getLabelName() {
        return this.labelName;
    }

    @l_2
    public final Integer getLabelType() {
        return this.labelType;
    }

    public final void setId(@l_2 Long id) {
        this.id = id;
    }

    public final void setLabelName(@l_2 String labelName) {
        this.labelName = labelName;
    }

    public final void setLabelType(@l_2 Integer labelType) {
        this.labelType = labelType;
    }
}
