/*
 * Describes one point in a section by its level, stage and section numbers, an id, a sort number,
 * a title and a list of QuestionAnswer entries. The constructor sets every field except questions,
 * so that list stays null until setQuestions is called. The accessors store and return references
 * directly.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class SectionPointInfo {
    public static final int $stable = 8;
    @Nullable
    private Integer levelNo;
    /**
     * Held as Integer while pointSortNo is Long; Integer.equals against a Long returns false even
     * for the same number, so compare by intValue or longValue.
     */
    @Nullable
    private Integer pointId;
    /**
     * A Long sort number defaulting to 0L; sorting points by it must handle the null that
     * setPointSortNo accepts.
     */
    @Nullable
    private Long pointSortNo;
    /**
     * Left null by the constructor, so code iterating getQuestions must check for null first, and
     * there is no list to add to until one is set.
     */
    @Nullable
    private ArrayList<QuestionAnswer> questions;
    @Nullable
    private Integer sectionNo;
    @Nullable
    private Integer stageNo;
    @Nullable
    private String title;

    public SectionPointInfo() {
        this.levelNo = 0;
        this.pointId = 0;
        this.sectionNo = 0;
        this.stageNo = 0;
        this.title = "";
        this.pointSortNo = 0L;
    }

    @Nullable
    public final Integer getLevelNo() {
        return this.levelNo;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    @Nullable
    public final Integer getPointId() {
        return this.pointId;
    }

    public final void setPointId(@Nullable Integer pointId) {
        this.pointId = pointId;
    }

    @Nullable
    public final Long getPointSortNo() {
        return this.pointSortNo;
    }

    public final void setPointSortNo(@Nullable Long pointSortNo) {
        this.pointSortNo = pointSortNo;
    }

    @Nullable
    public final ArrayList<QuestionAnswer> getQuestions() {
        return this.questions;
    }

    public final void setQuestions(@Nullable ArrayList<QuestionAnswer> questions) {
        this.questions = questions;
    }

    @Nullable
    public final Integer getSectionNo() {
        return this.sectionNo;
    }

    public final void setSectionNo(@Nullable Integer sectionNo) {
        this.sectionNo = sectionNo;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
