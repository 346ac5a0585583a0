/*
 * One note entry made of a title and content, both nullable strings that start null and are read
 * and written through plain accessors with no checks. NoteInfo keeps a list of these.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class NoteItem {

    public final static int $stable = 8;

    @Nullable
    private String content;
    @Nullable
    private String title;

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
