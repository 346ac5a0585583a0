/*
 * Holds one note's title and content. Both start as empty strings and can be set to null.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class NoteItem {
    public static final int $stable = 8;

    @Nullable
    private String title = "";

    @Nullable
    private String content = "";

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
