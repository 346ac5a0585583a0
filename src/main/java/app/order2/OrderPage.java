/*
 * Holds one page of OrderDetail results with an Integer hasNext that starts at 0 and a String
 * nextPageParam that starts null. The three are set independently, and setList keeps the caller's
 * list itself.
 */
package app.order2;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class OrderPage {
    public static final int $stable = 8;

    @Nullable
    private Integer hasNext = 0;

    @Nullable
    private List<OrderDetail> list;

    @Nullable
    private String nextPageParam;

    /**
     * Nullable Integer, so check for null before unboxing or comparing with ==.
     */
    @Nullable
    public final Integer getHasNext() {
        return hasNext;
    }

    @Nullable
    public final List<OrderDetail> getList() {
        return list;
    }

    @Nullable
    public final String getNextPageParam() {
        return nextPageParam;
    }

    public final void setHasNext(@Nullable Integer value) {
        hasNext = value;
    }

    public final void setList(@Nullable List<OrderDetail> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String s) {
        nextPageParam = s;
    }
}
