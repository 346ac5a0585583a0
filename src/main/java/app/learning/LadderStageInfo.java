/*
 * Records a ladder id with level, stage and section numbers as nullable properties, each set to
 * zero by the constructor and read or replaced through plain getters and setters with no checks.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LadderStageInfo {
    public static final int $stable = 8;

    /**
     * A Long while the three numbers are Integer, so comparing it through equals with an Integer
     * id, such as the one LadderLevelState holds, is false even for the same number.
     */
    @Nullable
    private Long ladderId;
    @Nullable
    private Integer levelNo;
    @Nullable
    private Integer stageNo;
    @Nullable
    private Integer stageSectionNo;

    public LadderStageInfo() {
        ladderId = 0L;
        levelNo = 0;
        stageNo = 0;
        stageSectionNo = 0;
    }

    public final @Nullable Long getLadderId() {
        return ladderId;
    }

    public final @Nullable Integer getLevelNo() {
        return levelNo;
    }

    public final @Nullable Integer getStageNo() {
        return stageNo;
    }

    public final @Nullable Integer getStageSectionNo() {
        return stageSectionNo;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    public final void setStageSectionNo(@Nullable Integer stageSectionNo) {
        this.stageSectionNo = stageSectionNo;
    }
}
