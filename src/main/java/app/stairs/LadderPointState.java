/*
 * Describes the state of one point on a ladder: its ids, its position as level, stage, section and
 * point numbers, completion flags, a title, the text and link for a next button, and an optional
 * PointReview with the user's score. It is a mutable holder whose setters store whatever they are
 * given, including null. Nothing is derived or cross-checked, so the flags and numbers can
 * disagree with one another.
 */
package app.stairs;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LadderPointState
{
    /**
     * Both progress flags start false and are independent; setting hasPassedAllPoints to true does
     * not set hasViewedAllPoints.
     */
    @Nullable
    private Boolean hasPassedAllPoints = false;
    @Nullable
    private Boolean hasViewedAllPoints = false;
    @Nullable
    private Long ladderId = 0L;
    /**
     * Accessed as isLastPointOfCurrentLevel() and setLastPointOfCurrentLevel(); like the other
     * Boolean fields, it must be null-checked before unboxing.
     */
    @Nullable
    private Boolean isLastPointOfCurrentLevel = false;
    /**
     * The position numbers default to 0 and have no range check, so a 0 cannot be told apart from
     * a value that was never set.
     */
    @Nullable
    private Integer levelNo = 0;
    @Nullable
    private String nextButtonLinkUrl = "";
    @Nullable
    private String nextButtonText = "";
    /**
     * pointId is a Long here, while PointReview keeps its own pointId as a String. Matching the
     * two needs an explicit conversion, since Long.equals never returns true for a String.
     */
    @Nullable
    private Long pointId = 0L;
    @Nullable
    private Integer pointNo = 0;
    @Nullable
    private Integer sectionNo = 0;
    @Nullable
    private Integer stageNo = 0;
    @Nullable
    private String title = "";
    /**
     * This is the only field with no initializer, so getUserScoreInfo() returns null until
     * setUserScoreInfo is called. The setter stores the given reference, so later changes to that
     * PointReview show through this object.
     */
    @Nullable
    private PointReview userScoreInfo;

    @Nullable
    public final Boolean getHasPassedAllPoints()
    {
        return hasPassedAllPoints;
    }

    @Nullable
    public final Boolean getHasViewedAllPoints()
    {
        return hasViewedAllPoints;
    }

    @Nullable
    public final Long getLadderId()
    {
        return ladderId;
    }

    @Nullable
    public final Integer getLevelNo()
    {
        return levelNo;
    }

    @Nullable
    public final String getNextButtonLinkUrl()
    {
        return nextButtonLinkUrl;
    }

    @Nullable
    public final String getNextButtonText()
    {
        return nextButtonText;
    }

    @Nullable
    public final Long getPointId()
    {
        return pointId;
    }

    @Nullable
    public final Integer getPointNo()
    {
        return pointNo;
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
    public final String getTitle()
    {
        return title;
    }

    @Nullable
    public final PointReview getUserScoreInfo()
    {
        return userScoreInfo;
    }

    @Nullable
    public final Boolean isLastPointOfCurrentLevel()
    {
        return isLastPointOfCurrentLevel;
    }

    public final void setHasPassedAllPoints(@Nullable Boolean hasPassedAllPoints)
    {
        this.hasPassedAllPoints = hasPassedAllPoints;
    }

    public final void setHasViewedAllPoints(@Nullable Boolean hasViewedAllPoints)
    {
        this.hasViewedAllPoints = hasViewedAllPoints;
    }

    public final void setLadderId(@Nullable Long ladderId)
    {
        this.ladderId = ladderId;
    }

    public final void setLastPointOfCurrentLevel(@Nullable Boolean isLastPointOfCurrentLevel)
    {
        this.isLastPointOfCurrentLevel = isLastPointOfCurrentLevel;
    }

    public final void setLevelNo(@Nullable Integer levelNo)
    {
        this.levelNo = levelNo;
    }

    public final void setNextButtonLinkUrl(@Nullable String nextButtonLinkUrl)
    {
        this.nextButtonLinkUrl = nextButtonLinkUrl;
    }

    public final void setNextButtonText(@Nullable String nextButtonText)
    {
        this.nextButtonText = nextButtonText;
    }

    public final void setPointId(@Nullable Long pointId)
    {
        this.pointId = pointId;
    }

    public final void setPointNo(@Nullable Integer pointNo)
    {
        this.pointNo = pointNo;
    }

    public final void setSectionNo(@Nullable Integer sectionNo)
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

    public final void setUserScoreInfo(@Nullable PointReview pointReview)
    {
        userScoreInfo = pointReview;
    }

    public static final int $stable = 8;
}
