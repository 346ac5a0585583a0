/*
 * Identifies a stage by ladder id, stage number and section number, and carries that stage's list
 * of UserActionState entries. The three numbers start at 0 or 0L but, being boxed, can be set to
 * null. The list has no initializer and stays null until setStageLearnInfoList is called.
 */
package app.learning;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class LadderStage {
    public static final int $stable = 8;
    @Nullable
    private List<UserActionState> stageLearnInfoList;
    @Nullable
    private Long ladderId = 0L;
    @Nullable
    private Integer stageNo = 0;
    @Nullable
    private Integer stageSectionNo = 0;

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final List<UserActionState> getStageLearnInfoList() {
        return this.stageLearnInfoList;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    @Nullable
    public final Integer getStageSectionNo() {
        return this.stageSectionNo;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setStageLearnInfoList(@Nullable List<UserActionState> stageLearnInfoList) {
        this.stageLearnInfoList = stageLearnInfoList;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    public final void setStageSectionNo(@Nullable Integer stageSectionNo) {
        this.stageSectionNo = stageSectionNo;
    }
}
