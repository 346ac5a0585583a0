package com.brimemex.dls.marble.moudle.question.entity;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.l_2;

@StabilityInferred(parameters = 0)
public final class QuestionContent {

    /**
     * Both fields start as empty strings rather than null. The setters accept null, so callers
     * should not rely on a non-null value.
     */
    @l_2
    private String imageUrl = "";

    @l_2
    private String title = "";

    @l_2
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @l_2
    public final String getTitle() {
        return this.title;
    }

    public final void setImageUrl(@l_2 String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setTitle(@l_2 String title) {
        this.title = title;
    }
}
