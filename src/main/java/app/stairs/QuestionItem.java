/*
 * Describes one question entry: a row id, a question id, its level, stage and section numbers, a
 * title and a link. Fields are nullable wrappers or strings with non-null defaults, written and
 * read through plain accessors with no validation.
 */
package app.stairs;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class QuestionItem
{
    /**
     * id and questionId are separate fields; setting one does not change the other.
     */
    @Nullable
    private Long id = 0L;
    @Nullable
    private Integer levelNo = 0;
    @Nullable
    private String linkUrl = "";
    @Nullable
    private Long questionId = 0L;
    /**
     * sectionNo is a Long here but an Integer in DailyPracticeRecord and LadderPointState.
     * Long.equals(Integer) is always false, so convert with longValue() before comparing values
     * across these classes.
     */
    @Nullable
    private Long sectionNo = 0L;
    @Nullable
    private Integer stageNo = 0;
    @Nullable
    private String title = "";
    @Nullable
    public final Long getId()
    {
        return id;
    }

    @Nullable
    public final Integer getLevelNo()
    {
        return levelNo;
    }

    @Nullable
    public final String getLinkUrl()
    {
        return linkUrl;
    }

    @Nullable
    public final Long getQuestionId()
    {
        return questionId;
    }

    @Nullable
    public final Long getSectionNo()
    {
        return sectionNo;
    }

    @Nullable
    public final Integer getStageNo()
    {
        return stageNo;
    }

    @Nullable
    public final String getTitle()
    {
        return title;
    }

    public final void setId(@Nullable Long id)
    {
        this.id = id;
    }

    public final void setLevelNo(@Nullable Integer levelNo)
    {
        this.levelNo = levelNo;
    }

    public final void setLinkUrl(@Nullable String linkUrl)
    {
        this.linkUrl = linkUrl;
    }

    public final void setQuestionId(@Nullable Long questionId)
    {
        this.questionId = questionId;
    }

    public final void setSectionNo(@Nullable Long sectionNo)
    {
        this.sectionNo = sectionNo;
    }

    public final void setStageNo(@Nullable Integer stageNo)
    {
        this.stageNo = stageNo;
    }

    public final void setTitle(@Nullable String title)
    {
        this.title = title;
    }

    public static final int $stable = 8;
}
