/*
 * One page of ladder points with the same paging shape as AnswerPage: a list of LadderPointItem, a
 * hasNext that starts at 0 and a nextPageParam that starts empty. The list starts null, and
 * setList stores the reference it is given. A page read before setList is called yields a null
 * list.
 */
package app.certificate;

import java.util.List;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LadderPointPage {

    public final static int $stable = 8;

    @Nullable
    private Integer hasNext = 0;
    @Nullable
    private List<LadderPointItem> list;
    @Nullable
    private String nextPageParam = "";

    @Nullable
    public final Integer getHasNext() {
        return this.hasNext;
    }

    @Nullable
    public final List<LadderPointItem> getList() {
        return this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(@Nullable Integer hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable List<LadderPointItem> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
