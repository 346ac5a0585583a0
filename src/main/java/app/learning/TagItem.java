/*
 * Pairs a tag id and title with an Integer size, and is the element type of the list that
 * ErrorStatistics holds.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class TagItem {
    public static final int $stable = 8;

    @Nullable
    private Integer size;
    @Nullable
    private Long tagId;
    @Nullable
    private String title;

    /**
     * All three properties start non-null, as 0, 0L and the empty string, so a fresh item can be
     * shown or summed without null checks; the setters may still store null.
     */
    public TagItem() {
        size = 0;
        tagId = 0L;
        title = "";
    }

    public final @Nullable Integer getSize() {
        return this.size;
    }

    public final @Nullable Long getTagId() {
        return this.tagId;
    }

    public final @Nullable String getTitle() {
        return this.title;
    }

    public final void setSize(@Nullable Integer size) {
        this.size = size;
    }

    public final void setTagId(@Nullable Long tagId) {
        this.tagId = tagId;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
