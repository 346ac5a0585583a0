/*
 * Describes one button on a test result page as its text and link URL, collected in
 * QuestionResultInfo's button list.
 */
package com.brimemex.dls.marble.moudle.question.entity;

import androidx.annotation.Keep;
import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.Nullable;

@Keep
@StabilityInferred(parameters = 0)
public final class QuestionResultInfoButton {

    /**
     * Both fields default to empty strings, yet the setters accept null, so callers should not
     * assume non-null values.
     */
    @Nullable
    private String linkUrl = "";

    @Nullable
    private String text = "";

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }
}
