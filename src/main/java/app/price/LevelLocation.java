/*
 * Three nullable Integer numbers, level, section and stage, each with a plain getter and setter;
 * no ordering or range between them is enforced.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class LevelLocation {
    public static final int $stable = 8;
    /**
     * No default, so an unset number reads as null, not 0.
     */
    @Nullable
    private Integer levelNo;
    @Nullable
    private Integer sectionNo;
    @Nullable
    private Integer stageNo;

    @Nullable
    public final Integer getLevelNo() {
        return this.levelNo;
    }

    @Nullable
    public final Integer getSectionNo() {
        return this.sectionNo;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    public final void setLevelNo(@Nullable Integer levelNo) {
        this.levelNo = levelNo;
    }

    public final void setSectionNo(@Nullable Integer sectionNo) {
        this.sectionNo = sectionNo;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }
}
