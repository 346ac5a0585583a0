/*
 * Carries a subset of PointReview's data: a list of comment ids, a ladder id, a String point id
 * and a Float star score, each with the same type and default as the matching PointReview field.
 * Setters store the given reference or null without checks. getCommentIds() returns the live list,
 * so adding to it changes this object.
 */
package app.stairs;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class PointStarSummary
{
    @Nullable
    private List<Long> commentIds = new ArrayList();
    @Nullable
    private Long ladderId = 0L;
    @Nullable
    private String pointId = "";
    @Nullable
    private Float star = (float)0;

    @Nullable
    public final List<Long> getCommentIds()
    {
        return commentIds;
    }

    @Nullable
    public final Long getLadderId()
    {
        return ladderId;
    }

    @Nullable
    public final String getPointId()
    {
        return pointId;
    }

    @Nullable
    public final Float getStar()
    {
        return star;
    }

    public final void setCommentIds(@Nullable List<Long> list)
    {
        commentIds = list;
    }

    public final void setLadderId(@Nullable Long ladderId)
    {
        this.ladderId = ladderId;
    }

    public final void setPointId(@Nullable String pointId)
    {
        this.pointId = pointId;
    }

    public final void setStar(@Nullable Float fl)
    {
        star = fl;
    }

    public static final int $stable = 8;
}
