/*
 * Holds one page of Episode entries together with a title and a total count.
 */
package app.album.data;

import java.util.List;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class ItemPage {
    public static final int $stable = 8;

    /**
     * This has no default, so getList() returns null until setList is called.
     */
    @Nullable
    private List<Episode> list;

    @Nullable
    private String title;

    /**
     * This is stored independently of list, and nothing here keeps it equal to the list's size, so
     * the two may differ.
     */
    @Nullable
    private Integer totalElements;

    @Nullable
    public final List<Episode> getList() {
        return this.list;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final Integer getTotalElements() {
        return this.totalElements;
    }

    public final void setList(@Nullable List<Episode> list) {
        this.list = list;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTotalElements(@Nullable Integer totalElements) {
        this.totalElements = totalElements;
    }
}
