/*
 * Groups a ladder id, stage and section numbers, a report flag and a list of PointNote entries as
 * nullable properties behind plain getters and setters.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class LadderPointMembers {
    public static final int $stable = 8;

    @Nullable
    private Long ladderId;
    @Nullable
    private List<PointNote> pointMemList;
    @Nullable
    private Integer stageNo;
    @Nullable
    private Integer stageSectionNo;
    @Nullable
    private Boolean hasReport;

    /**
     * The id, both numbers and hasReport get non-null defaults, but pointMemList is left null, so
     * callers must check it before iterating, unlike the lists that ErrorStatistics and GradeList
     * create empty.
     */
    public LadderPointMembers() {
        this.ladderId = 0L;
        this.stageNo = 0;
        this.stageSectionNo = 0;
        this.hasReport = false;
    }

    public final @Nullable Boolean getHasReport() {
        return this.hasReport;
    }

    public final @Nullable Long getLadderId() {
        return this.ladderId;
    }

    public final @Nullable List<PointNote> getPointMemList() {
        return this.pointMemList;
    }

    public final @Nullable Integer getStageNo() {
        return this.stageNo;
    }

    public final @Nullable Integer getStageSectionNo() {
        return this.stageSectionNo;
    }

    public final void setHasReport(@Nullable Boolean hasReport) {
        this.hasReport = hasReport;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    /**
     * Keeps the caller's list reference rather than a copy; passing null returns the property to
     * its initial unset state.
     */
    public final void setPointMemList(@Nullable List<PointNote> list) {
        this.pointMemList = list;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    public final void setStageSectionNo(@Nullable Integer stageSectionNo) {
        this.stageSectionNo = stageSectionNo;
    }

}
