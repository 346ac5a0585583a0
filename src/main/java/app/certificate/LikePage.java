/*
 * One page of LikeRecord entries with hasNext and nextPageParam paging fields. Unlike AnswerPage
 * and LadderPointPage, hasNext has no initial value here, so getHasNext returns null until it is
 * set, and callers comparing it to a number must handle that. The list also starts null.
 */
package app.certificate;

import java.util.List;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LikePage {

    public final static int $stable = 8;

    @Nullable
    private Integer hasNext;
    @Nullable
    private List<LikeRecord> list;
    @Nullable
    private String nextPageParam = "";

    @Nullable
    public final Integer getHasNext() {
        return this.hasNext;
    }

    @Nullable
    public final List<LikeRecord> getList() {
        return this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(@Nullable Integer hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable List<LikeRecord> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
