/*
 * Records learning progress on one ladder as two parallel positions: the latest learned level,
 * stage and stage-section numbers, and the furthest level, stage and stage-section that may be
 * learned. It also holds a title and a count of learned points. The class keeps no relation
 * between the two positions, so any ordering or bounds between them are up to whoever fills it.
 * Every field starts at zero or an empty string.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LadderLearnProgress {
    public static final int $stable = 8;
    @Nullable
    private Long ladderId;
    /**
     * The three latest* fields describe one position but are set independently, so a caller
     * updating the position should set all three together to avoid mixing old and new numbers.
     */
    @Nullable
    private Integer latestLearnSectionLevel;
    @Nullable
    private Integer latestLearnStageNo;
    @Nullable
    private Integer latestLearnStageSectionNo;
    /**
     * The maxCanLearn* fields mirror the three latest* fields for the furthest reachable position;
     * no setter here keeps them at or above the latest values.
     */
    @Nullable
    private Integer maxCanLearnSectionLevel;
    @Nullable
    private Integer maxCanLearnStageNo;
    @Nullable
    private Integer maxCanLearnStageSectionNo;
    @Nullable
    private String title;
    @Nullable
    private Integer totalLearnedPointNum;

    /**
     * A reader cannot tell these zero defaults apart from a real zero value; only a null passed
     * through a setter marks a value as absent.
     */
    public LadderLearnProgress() {
        this.ladderId = 0L;
        this.latestLearnSectionLevel = 0;
        this.latestLearnStageNo = 0;
        this.latestLearnStageSectionNo = 0;
        this.maxCanLearnSectionLevel = 0;
        this.maxCanLearnStageNo = 0;
        this.maxCanLearnStageSectionNo = 0;
        this.title = "";
        this.totalLearnedPointNum = 0;
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    @Nullable
    public final Integer getLatestLearnSectionLevel() {
        return this.latestLearnSectionLevel;
    }

    public final void setLatestLearnSectionLevel(@Nullable Integer latestLearnSectionLevel) {
        this.latestLearnSectionLevel = latestLearnSectionLevel;
    }

    @Nullable
    public final Integer getLatestLearnStageNo() {
        return this.latestLearnStageNo;
    }

    public final void setLatestLearnStageNo(@Nullable Integer latestLearnStageNo) {
        this.latestLearnStageNo = latestLearnStageNo;
    }

    @Nullable
    public final Integer getLatestLearnStageSectionNo() {
        return this.latestLearnStageSectionNo;
    }

    public final void setLatestLearnStageSectionNo(@Nullable Integer latestLearnStageSectionNo) {
        this.latestLearnStageSectionNo = latestLearnStageSectionNo;
    }

    @Nullable
    public final Integer getMaxCanLearnSectionLevel() {
        return this.maxCanLearnSectionLevel;
    }

    public final void setMaxCanLearnSectionLevel(@Nullable Integer maxCanLearnSectionLevel) {
        this.maxCanLearnSectionLevel = maxCanLearnSectionLevel;
    }

    @Nullable
    public final Integer getMaxCanLearnStageNo() {
        return this.maxCanLearnStageNo;
    }

    public final void setMaxCanLearnStageNo(@Nullable Integer maxCanLearnStageNo) {
        this.maxCanLearnStageNo = maxCanLearnStageNo;
    }

    @Nullable
    public final Integer getMaxCanLearnStageSectionNo() {
        return this.maxCanLearnStageSectionNo;
    }

    public final void setMaxCanLearnStageSectionNo(@Nullable Integer maxCanLearnStageSectionNo) {
        this.maxCanLearnStageSectionNo = maxCanLearnStageSectionNo;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    /**
     * Returned as a boxed Integer that may be null after setTotalLearnedPointNum(null).
     */
    @Nullable
    public final Integer getTotalLearnedPointNum() {
        return this.totalLearnedPointNum;
    }

    public final void setTotalLearnedPointNum(@Nullable Integer totalLearnedPointNum) {
        this.totalLearnedPointNum = totalLearnedPointNum;
    }
}
