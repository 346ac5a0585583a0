/*
 * Mutable pair of a nullable title string and a nullable content string, each with a plain getter
 * and setter; either may be set or left null without the other.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class ContentItem {
    public static final int $stable = 8;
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
