/*
 * Holds a learner's progress snapshot: a day string, the latest learned point number, the highest
 * level, stage and section numbers, a plan completion status code and two text strings. Every
 * field is a nullable wrapper or string with a non-null default and plain accessors, so no value
 * is computed or validated here.
 */
package app.stairs;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LearnProgress
{
    @Nullable
    private String day = "";
    /**
     * The max fields are not kept in step with one another or with latestLearnPointNo; each setter
     * writes only its own field.
     */
    @Nullable
    private Integer latestLearnPointNo = 0;
    @Nullable
    private Integer maxLevelNo = 0;
    @Nullable
    private Integer maxSectionNo = 0;
    @Nullable
    private Integer maxStageNo = 0;
    /**
     * Stored as a plain Integer starting at 0, with no check on which values are accepted;
     * unboxing after setPlanCompleteStatus(null) throws NullPointerException.
     */
    @Nullable
    private Integer planCompleteStatus = 0;
    /**
     * text1 and text2 default to empty strings, so a caller testing isEmpty() gets true for an
     * unset value. Such a caller must still guard against a null passed to the setter.
     */
    @Nullable
    private String text1 = "";
    @Nullable
    private String text2 = "";

    @Nullable
    public final String getDay()
    {
        return day;
    }

    @Nullable
    public final Integer getLatestLearnPointNo()
    {
        return latestLearnPointNo;
    }

    @Nullable
    public final Integer getMaxLevelNo()
    {
        return maxLevelNo;
    }

    @Nullable
    public final Integer getMaxSectionNo()
    {
        return maxSectionNo;
    }

    @Nullable
    public final Integer getMaxStageNo()
    {
        return maxStageNo;
    }

    @Nullable
    public final Integer getPlanCompleteStatus()
    {
        return planCompleteStatus;
    }

    @Nullable
    public final String getText1()
    {
        return text1;
    }

    @Nullable
    public final String getText2()
    {
        return text2;
    }

    public final void setDay(@Nullable String day)
    {
        this.day = day;
    }

    public final void setLatestLearnPointNo(@Nullable Integer latestLearnPointNo)
    {
        this.latestLearnPointNo = latestLearnPointNo;
    }

    public final void setMaxLevelNo(@Nullable Integer maxLevelNo)
    {
        this.maxLevelNo = maxLevelNo;
    }

    public final void setMaxSectionNo(@Nullable Integer maxSectionNo)
    {
        this.maxSectionNo = maxSectionNo;
    }

    public final void setMaxStageNo(@Nullable Integer maxStageNo)
    {
        this.maxStageNo = maxStageNo;
    }

    public final void setPlanCompleteStatus(@Nullable Integer planCompleteStatus)
    {
        this.planCompleteStatus = planCompleteStatus;
    }

    public final void setText1(@Nullable String text1)
    {
        this.text1 = text1;
    }

    public final void setText2(@Nullable String text2)
    {
        this.text2 = text2;
    }

    public static final int $stable = 8;
}
