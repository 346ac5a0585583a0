/*
 * Holds one page of questions: a list of QuestionItem, a count, a next-page flag and parameter, a
 * link and a summary string. The count and paging fields are stored independently of the list, and
 * nothing here fetches or builds further pages.
 */
package app.stairs;

import java.util.ArrayList;
import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class QuestionPage
{
    @Nullable
    private Integer count = 0;
    /**
     * hasNext is an Integer, not a Boolean, and starts at 0; its values are not checked.
     */
    @Nullable
    private Integer hasNext = 0;
    @Nullable
    private String linkUrl = "";
    /**
     * This is the only field without an initializer, so getList() returns null until setList is
     * called. setList does not update count: setting a three-item list leaves count at 0.
     */
    @Nullable
    private ArrayList<QuestionItem> list;
    @Nullable
    private String nextPageParam = "";
    @Nullable
    private String wrongSummary = "";

    @Nullable
    public final Integer getCount()
    {
        return count;
    }

    @Nullable
    public final Integer getHasNext()
    {
        return hasNext;
    }

    @Nullable
    public final String getLinkUrl()
    {
        return linkUrl;
    }

    @Nullable
    public final ArrayList<QuestionItem> getList()
    {
        return list;
    }

    @Nullable
    public final String getNextPageParam()
    {
        return nextPageParam;
    }

    @Nullable
    public final String getWrongSummary()
    {
        return wrongSummary;
    }

    public final void setCount(@Nullable Integer count)
    {
        this.count = count;
    }

    public final void setHasNext(@Nullable Integer hasNext)
    {
        this.hasNext = hasNext;
    }

    public final void setLinkUrl(@Nullable String linkUrl)
    {
        this.linkUrl = linkUrl;
    }

    public final void setList(@Nullable ArrayList<QuestionItem> list)
    {
        this.list = list;
    }

    public final void setNextPageParam(@Nullable String nextPageParam)
    {
        this.nextPageParam = nextPageParam;
    }

    public final void setWrongSummary(@Nullable String wrongSummary)
    {
        this.wrongSummary = wrongSummary;
    }

    public static final int $stable = 8;
}
