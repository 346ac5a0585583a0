/*
 * Holds one page of QuestionItem results with an Integer hasNext value and a nextPageParam string.
 */
package app.learning;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PagedQuestionList {
    public static final int $stable = 8;
    @Nullable
    private Integer hasNext = 0;
    @Nullable
    private ArrayList<QuestionItem> list = new ArrayList<>();
    @Nullable
    private String nextPageParam = "";

    @Nullable
    public final Integer getHasNext() {
        return this.hasNext;
    }

    @Nullable
    public final ArrayList<QuestionItem> getList() {
        return this.list;
    }

    @Nullable
    public final String getNextPageParam() {
        return this.nextPageParam;
    }

    public final void setHasNext(@Nullable Integer hasNext) {
        this.hasNext = hasNext;
    }

    public final void setList(@Nullable ArrayList<QuestionItem> list) {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
