/*
 * Carries a title and an image URL for one piece of question or answer content.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class QuestionContent {

    /**
     * Both fields start as empty strings rather than null, but the setters accept null, so a
     * reader can get either.
     */
    @Nullable
    private String imageUrl = "";

    @Nullable
    private String title = "";

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
