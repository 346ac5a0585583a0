/*
 * Holds a position as a ladder id, several level, stage and section numbers, two link strings and
 * a nested LadderProgress, all readable and writable through getters and setters that store values
 * unchecked. The constructor fills every Integer and String property, leaving point as the only
 * one that starts null.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LadderLevelState {
    public static final int $stable = 8;

    /**
     * An Integer here, whereas LadderSectionInfo, LadderStageInfo and LadderPointMembers keep
     * ladderId as a Long, so passing it between them needs a conversion and equals across the two
     * types is always false.
     */
    @Nullable
    private Integer ladderId;
    @Nullable
    private Integer ladderLevelNo;
    @Nullable
    private String learnReportLinkUrl;
    @Nullable
    private Integer levelNo;
    @Nullable
    private LadderProgress point;
    @Nullable
    private Integer stageNo;
    @Nullable
    private Integer stageSectionNo;
    @Nullable
    private String startButtonLinkUrl;

    /**
     * Numbers start at 0 and both link strings at the empty string, so a fresh instance can be
     * unboxed and its links tested with isEmpty without null checks; setters may still store null.
     */
    public LadderLevelState() {
        ladderId = 0;
        ladderLevelNo = 0;
        learnReportLinkUrl = "";
        levelNo = 0;
        stageNo = 0;
        stageSectionNo = 0;
        startButtonLinkUrl = "";
    }

    public final @Nullable Integer getLadderId() {
        return ladderId;
    }

    public final @Nullable Integer getLadderLevelNo() {
        return ladderLevelNo;
    }

    public final @Nullable String getLearnReportLinkUrl() {
        return learnReportLinkUrl;
    }

    public final @Nullable Integer getLevelNo() {
        return levelNo;
    }

    /**
     * Returns the stored LadderProgress reference, or null since the constructor creates none, so
     * callers must check before reading through it.
     */
    public final @Nullable LadderProgress getPoint() {
        return point;
    }

    public final @Nullable Integer getStageNo() {
        return stageNo;
    }

    public final @Nullable Integer getStageSectionNo() {
        return stageSectionNo;
    }

    public final @Nullable String getStartButtonLinkUrl() {
        return startButtonLinkUrl;
    }

    public final void setLadderId(@Nullable Integer ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLadderLevelNo(@Nullable Integer ladderLevelNo) {
        this.ladderLevelNo = ladderLevelNo;
    }

    public final void setLearnReportLinkUrl(@Nullable String learnReportLinkUrl) {
        this.learnReportLinkUrl = learnReportLinkUrl;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    /**
     * Stores the object as given, so changes made through the caller's reference show up through
     * getPoint.
     */
    public final void setPoint(@Nullable LadderProgress ladderProgress) {
        point = ladderProgress;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    public final void setStageSectionNo(@Nullable Integer stageSectionNo) {
        this.stageSectionNo = stageSectionNo;
    }

    public final void setStartButtonLinkUrl(@Nullable String startButtonLinkUrl) {
        this.startButtonLinkUrl = startButtonLinkUrl;
    }
}
