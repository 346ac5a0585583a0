/*
 * One page of OrderListItem results with a hasNext flag and a nextPageParam string, all stored as
 * given.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import com.brimemex.dls.marble.moudle.alleTor.bean.OrderListItem;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class OrderListPage {
    public static final int $stable = 8;
    /**
     * Defaults to false, so a page that never sets it reads as having no next page; setHasNext can
     * still store null.
     */
    @Nullable
    private Boolean hasNext = false;
    @Nullable
    private List<OrderListItem> list;
    /**
     * Stored as a plain string; nothing here parses it.
     */
    @Nullable
    private String nextPageParam;

    @Nullable
    public final Boolean getHasNext() {
        return this.hasNext;
    }

    @Nullable
    public final List<OrderListItem> getList() {
        return this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(@Nullable Boolean hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable List<OrderListItem> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
