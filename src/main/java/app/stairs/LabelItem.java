/*
 * Holds three strings, content, image URL and label, each starting empty and exposed by a getter
 * and setter with no checks.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LabelItem {
    public static final int $stable = 8;
    @Nullable
    private String content;

    @Nullable
    private String imageUrl;

    @Nullable
    private String label;

    /**
     * Empty strings, not null, are the defaults, so a test for a missing value has to check for
     * both null (after a null setter call) and empty.
     */
    public LabelItem() {
        this.content = "";
        this.imageUrl = "";
        this.label = "";
    }

    @Nullable
    public final String getContent() {
        return this.content;
    }

    public final void setContent(@Nullable String content) {
        this.content = content;
    }

    @Nullable
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }
}
