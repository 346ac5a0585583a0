/*
 * Holds one answer record: a numeric answer id, the question content, status and type codes, a
 * link, a String point id and an optional SectionPointInfo for that point. It is a mutable holder
 * with plain accessors. Nothing ties pointId to the point object, so the two can refer to
 * different points.
 */
package app.stairs;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class QuestionAnswer
{
    /**
     * answerId is an Integer, while the id fields in QuestionItem are Long.
     */
    @Nullable
    private Integer answerId = 0;
    @Nullable
    private String linkUrl = "";
    /**
     * This field has no initializer, so getPoint() returns null until setPoint is called.
     */
    @Nullable
    private SectionPointInfo point;
    @Nullable
    private String pointId = "";
    @Nullable
    private String questionContent = "";
    /**
     * status and type start at 0 with no range check; unboxing either one after a null has been
     * set throws NullPointerException.
     */
    @Nullable
    private Integer status = 0;
    @Nullable
    private Integer type = 0;

    @Nullable
    public final Integer getAnswerId()
    {
        return answerId;
    }

    @Nullable
    public final String getLinkUrl()
    {
        return linkUrl;
    }

    @Nullable
    public final SectionPointInfo getPoint()
    {
        return point;
    }

    @Nullable
    public final String getPointId()
    {
        return pointId;
    }

    @Nullable
    public final String getQuestionContent()
    {
        return questionContent;
    }

    @Nullable
    public final Integer getStatus()
    {
        return status;
    }

    @Nullable
    public final Integer getType()
    {
        return type;
    }

    public final void setAnswerId(@Nullable Integer answerId)
    {
        this.answerId = answerId;
    }

    public final void setLinkUrl(@Nullable String linkUrl)
    {
        this.linkUrl = linkUrl;
    }

    public final void setPoint(@Nullable SectionPointInfo sectionPointInfo)
    {
        point = sectionPointInfo;
    }

    public final void setPointId(@Nullable String pointId)
    {
        this.pointId = pointId;
    }

    public final void setQuestionContent(@Nullable String questionContent)
    {
        this.questionContent = questionContent;
    }

    public final void setStatus(@Nullable Integer status)
    {
        this.status = status;
    }

    public final void setType(@Nullable Integer type)
    {
        this.type = type;
    }

    public static final int $stable = 8;
}
