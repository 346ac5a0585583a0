/*
 * Holds a learner's position on a ladder: the ladder and point ids, the ladder level, level,
 * section and stage numbers, a title and a list of StageInfo stages. Each number starts at 0, the
 * title starts empty, and the stage list starts as an empty ArrayList. Every setter accepts null,
 * so those defaults hold only until a setter replaces them.
 */
package app.learning;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LadderProgress {
    public static final int $stable = 8;

    @Nullable
    private Long ladderId = 0L;

    @Nullable
    private Integer ladderLevelNo = 0;

    /**
     * Starts as an empty ArrayList, so a fresh object loops over no stages without a null check.
     * setLearnStages can still replace it with null.
     */
    @Nullable
    private List<StageInfo> learnStages = new ArrayList<>();

    /**
     * levelNo and ladderLevelNo are separate fields; the class does not keep them in step, so
     * setting one leaves the other unchanged.
     */
    @Nullable
    private Integer levelNo = 0;

    /**
     * A boxed Long that starts at 0L; it reads as 0 until set and as null only if set to null.
     */
    @Nullable
    private Long pointId = 0L;

    @Nullable
    private Integer sectionNo = 0;

    @Nullable
    private Integer stageNo = 0;

    @Nullable
    private String title = "";

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final Integer getLadderLevelNo() {
        return this.ladderLevelNo;
    }

    @Nullable
    public final List<StageInfo> getLearnStages() {
        return this.learnStages;
    }

    @Nullable
    public final Integer getLevelNo() {
        return this.levelNo;
    }

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    @Nullable
    public final Integer getSectionNo() {
        return this.sectionNo;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLadderLevelNo(@Nullable Integer ladderLevelNo) {
        this.ladderLevelNo = ladderLevelNo;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getLearnStages.
     */
    public final void setLearnStages(@Nullable List<StageInfo> learnStages) {
        this.learnStages = learnStages;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    public final void setSectionNo(@Nullable Integer sectionNo) {
        this.sectionNo = sectionNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
