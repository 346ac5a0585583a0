/*
 * Title and content pair that AnswerReview and ScoreReview use in their note lists.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class NoteItem2 {
    public static final int $stable = 8;
    /**
     * Both fields default to empty strings so they can be shown before being set, though their
     * setters still accept null.
     */
    @Nullable
    private String content = "";
    @Nullable
    private String title = "";

    @Nullable
    public final String getContent() {
        return this.content;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
