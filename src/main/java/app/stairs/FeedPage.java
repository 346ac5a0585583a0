/*
 * One page of a paged feed: a list of ProfileFeedItem entries, an Integer next-page indicator, a
 * string parameter for requesting the following page, and a title. Values are stored and returned
 * unchanged.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import com.brimemex.dls.marble.moudle.profile.bean.ProfileFeedItem;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class FeedPage {
    public static final int $stable = 8;
    /**
     * Starts at 0; nothing here reads it, and since it can be set to null, comparing it to an int
     * needs a null check.
     */
    @Nullable
    private Integer hasNext = 0;
    @Nullable
    private ArrayList<ProfileFeedItem> list;
    /**
     * Starts null here, whereas the field of the same name in ResultPage starts as "".
     */
    @Nullable
    private String nextPageParam;
    @Nullable
    private String title;

    @Nullable
    public final Integer getHasNext() {
        return this.hasNext;
    }

    /**
     * Returns the stored list itself, not a copy, and null if no list was set.
     */
    @Nullable
    public final ArrayList<ProfileFeedItem> getList() {
        return this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setHasNext(@Nullable Integer hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable ArrayList<ProfileFeedItem> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
