/*
 * One page of ExchangeItem results: the items, a hasNext indicator and a nextPageParam string, all
 * nullable and stored as given.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;
import com.brimemex.dls.marble.moudle.alleTor.bean.ExchangeItem;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ExchangeItemPage {
    public static final int $stable = 8;
    /**
     * An Integer with no default, so a new instance reports null; OrderListPage uses a Boolean
     * defaulting to false under the same name.
     */
    @Nullable
    private Integer hasNext;
    @Nullable
    private List<ExchangeItem> list;
    @Nullable
    private String nextPageParam;

    @Nullable
    public final Integer getHasNext() {
        return this.hasNext;
    }

    @Nullable
    public final List<ExchangeItem> getList() {
        return this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(@Nullable Integer hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable List<ExchangeItem> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
