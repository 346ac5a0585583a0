/*
 * Records one practice session as mutable nullable fields: an id, level, stage and section
 * numbers, a start time string, a link, a today flag and three answer counts. Getters return the
 * stored values and setters overwrite them with no validation, so any field, the counts included,
 * may hold null or a negative number. All fields begin non-null, at 0, 0L, FALSE or an empty
 * string.
 */
package app.stairs;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class DailyPracticeRecord
{
    /**
     * The three counts are stored independently. Calling setCorrectNum(7) and setWrongNum(3)
     * leaves totalNum at its default 0, so a total must be set separately, and it is never checked
     * against correctNum plus wrongNum.
     */
    @Nullable
    private Integer correctNum = 0;
    @Nullable
    private Long id = 0L;
    /**
     * Exposed through isToday() and setToday() rather than getIsToday(); unboxing the Boolean from
     * isToday() throws NullPointerException after setToday(null).
     */
    @Nullable
    private Boolean isToday = Boolean.FALSE;
    @Nullable
    private Integer levelNo = 0;
    @Nullable
    private String linkUrl = "";
    @Nullable
    private Integer sectionNo = 0;
    @Nullable
    private Integer stageNo = 0;
    /**
     * Kept as raw text; no parsing or format check happens here.
     */
    @Nullable
    private String startTime = "";
    @Nullable
    private Integer totalNum = 0;
    @Nullable
    private Integer wrongNum = 0;

    @Nullable
    public final Integer getCorrectNum()
    {
        return correctNum;
    }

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
    public final Integer getSectionNo()
    {
        return sectionNo;
    }

    @Nullable
    public final Integer getStageNo()
    {
        return stageNo;
    }

    @Nullable
    public final String getStartTime()
    {
        return startTime;
    }

    @Nullable
    public final Integer getTotalNum()
    {
        return totalNum;
    }

    @Nullable
    public final Integer getWrongNum()
    {
        return wrongNum;
    }

    @Nullable
    public final Boolean isToday()
    {
        return isToday;
    }

    public final void setCorrectNum(@Nullable Integer correctNum)
    {
        this.correctNum = correctNum;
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

    public final void setSectionNo(@Nullable Integer sectionNo)
    {
        this.sectionNo = sectionNo;
    }

    public final void setStageNo(@Nullable Integer stageNo)
    {
        this.stageNo = stageNo;
    }

    public final void setStartTime(@Nullable String startTime)
    {
        this.startTime = startTime;
    }

    public final void setToday(@Nullable Boolean isToday)
    {
        this.isToday = isToday;
    }

    public final void setTotalNum(@Nullable Integer totalNum)
    {
        this.totalNum = totalNum;
    }

    public final void setWrongNum(@Nullable Integer wrongNum)
    {
        this.wrongNum = wrongNum;
    }

    public static final int $stable = 8;
}
