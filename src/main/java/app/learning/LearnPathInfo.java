/*
 * Holds one learning path position, a set of numeric indices and ids plus a title, together with
 * the list of stages on that path. The constructor gives every field a non-null start: zero for
 * each number, an empty string for title and a new empty ArrayList of StageInfo for learnStages. A
 * fresh instance therefore reads without null checks. Getters and setters do no copying or
 * validation.
 */
package app.learning;

import java.util.ArrayList;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LearnPathInfo {
    public static final int $stable = 8;
    @Nullable
    private Integer ladderId;
    @Nullable
    private Integer ladderLevelNo;
    @Nullable
    private ArrayList<StageInfo> learnStages;
    @Nullable
    private Integer levelNo;
    @Nullable
    private Integer pointId;
    @Nullable
    private Integer sectionNo;
    @Nullable
    private Integer stageNo;
    @Nullable
    private String title;

    public LearnPathInfo() {
        this.ladderId = 0;
        this.ladderLevelNo = 0;
        // Each instance gets its own list, so adding stages to one instance's list never affects
        // another's.
        this.learnStages = new ArrayList<>();
        this.levelNo = 0;
        this.pointId = 0;
        this.sectionNo = 0;
        this.stageNo = 0;
        this.title = "";
    }

    @Nullable
    public final Integer getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final Integer getLadderLevelNo() {
        return this.ladderLevelNo;
    }

    /**
     * Returns the live list, so adding or removing StageInfo entries through the result changes
     * this object.
     */
    @Nullable
    public final ArrayList<StageInfo> getLearnStages() {
        return this.learnStages;
    }

    @Nullable
    public final Integer getLevelNo() {
        return this.levelNo;
    }

    @Nullable
    public final Integer getPointId() {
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

    public final void setLadderId(@Nullable Integer ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLadderLevelNo(@Nullable Integer ladderLevelNo) {
        this.ladderLevelNo = ladderLevelNo;
    }

    /**
     * Replaces the list reference; passing null makes getLearnStages return null from then on.
     */
    public final void setLearnStages(@Nullable ArrayList<StageInfo> learnStages) {
        this.learnStages = learnStages;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    public final void setPointId(@Nullable Integer pointId) {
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
