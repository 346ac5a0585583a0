/*
 * One page of DailyPracticeRecord results, with an Integer next-page indicator and a string
 * parameter for the next request, stored unchanged.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class ResultPage {
    public static final int $stable = 8;
    /**
     * Starts at 0 but can be set to null, so compare it only after a null check.
     */
    @Nullable
    private Integer hasNext = 0;
    /**
     * Null until set, so an empty page may show either null or an empty list; getList returns the
     * stored list itself.
     */
    @Nullable
    private List<DailyPracticeRecord> list;
    /**
     * Starts as "", not null, though setNextPageParam(null) can still make it null.
     */
    @Nullable
    private String nextPageParam = "";

    @Nullable
    public final Integer getHasNext() {
        return this.hasNext;
    }

    @Nullable
    public final List<DailyPracticeRecord> getList() {
        return this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(@Nullable Integer hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable List<DailyPracticeRecord> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
