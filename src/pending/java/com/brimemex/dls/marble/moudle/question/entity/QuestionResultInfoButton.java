package com.brimemex.dls.marble.moudle.question.entity;

import d.i0_2;
import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.l_2;

@i0_2
@StabilityInferred(parameters = 0)
public final class QuestionResultInfoButton {

    /**
     * Both fields start as empty strings, not null. The setters do not check, so null can still be
     * stored.
     */
    @l_2
    private String linkUrl = "";

    @l_2
    private String text = "";

    @l_2
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @l_2
    public final String getText() {
        return this.text;
    }

    public final void setLinkUrl(@l_2 String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setText(@l_2 String text) {
        this.text = text;
    }
}
