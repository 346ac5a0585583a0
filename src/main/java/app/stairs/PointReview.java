/*
 * Holds a review for one point: its id, ladder id and point id, a star score with its text, the
 * ids of related comments, a list of ItemRating comments, and a map that groups ItemRating lists
 * under a Float key. Each collection starts as its own empty instance and is handed out and
 * replaced by reference, so callers share it and can mutate it. No method keeps the three
 * collections consistent with one another.
 */
package app.stairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class PointReview
{
    @Nullable
    private List<Long> commentIds = new ArrayList();
    @Nullable
    private List<ItemRating> comments = new ArrayList();
    /**
     * Keys are boxed Float values compared with Float.equals, which compares bit patterns: 0.0f
     * and -0.0f are different keys, while two NaN keys match.
     */
    @Nullable
    private HashMap<Float, List<ItemRating>> hashMap = new HashMap();
    @Nullable
    private Long id = 0L;
    @Nullable
    private Long ladderId = 0L;
    /**
     * Unlike ladderId and id, the point id is a String.
     */
    @Nullable
    private String pointId = "";
    /**
     * (float)0 boxes to 0.0f. starTxt is not derived from this value, so setStar(4.5f) leaves
     * starTxt unchanged.
     */
    @Nullable
    private Float star = (float)0;
    @Nullable
    private String starTxt = "";

    @Nullable
    public final List<Long> getCommentIds()
    {
        return commentIds;
    }

    @Nullable
    public final List<ItemRating> getComments()
    {
        return comments;
    }

    @Nullable
    public final HashMap<Float, List<ItemRating>> getHashMap()
    {
        return hashMap;
    }

    @Nullable
    public final Long getId()
    {
        return id;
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

    @Nullable
    public final String getStarTxt()
    {
        return starTxt;
    }

    public final void setCommentIds(@Nullable List<Long> list)
    {
        commentIds = list;
    }

    public final void setComments(@Nullable List<ItemRating> list)
    {
        comments = list;
    }

    public final void setHashMap(@Nullable HashMap<Float, List<ItemRating>> hashMap)
    {
        this.hashMap = hashMap;
    }

    public final void setId(@Nullable Long id)
    {
        this.id = id;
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

    public final void setStarTxt(@Nullable String starTxt)
    {
        this.starTxt = starTxt;
    }

    public static final int $stable = 8;
}
