/*
 * Named, mutable list of ContentItem entries with a title.
 */
package app.album.data;

import java.util.ArrayList;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ItemGroup {
    public static final int $stable = 8;

    /**
     * The list starts empty, so getList() is non-null until setList(null). The getter returns this
     * same list, so adding to it changes the group directly.
     */
    @Nullable
    private ArrayList<ContentItem> list = new ArrayList<>();

    @Nullable
    private String title;

    @Nullable
    public final ArrayList<ContentItem> getList() {
        return this.list;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setList(@Nullable ArrayList<ContentItem> list) {
        this.list = list;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
