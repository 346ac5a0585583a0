/*
 * Records star counts for one stage section: the count before and the current count, plus the
 * ladder id, stage number, section number and a link. All fields start at 0, 0L or an empty
 * string, and each can be set to null.
 */
package app.learning;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StarProgress {
    public static final int $stable = 8;
    @Nullable
    private Integer beforeStarNum = 0;
    @Nullable
    private Long ladderId = 0L;
    @Nullable
    private String linkUrl = "";
    @Nullable
    private Integer stageNo = 0;
    @Nullable
    private Integer stageSectionNo = 0;
    @Nullable
    private Integer starNum = 0;

    @Nullable
    public final Integer getBeforeStarNum() {
        return this.beforeStarNum;
    }

    @Nullable
    public final Long getLadderId() {
        return this.ladderId;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final Integer getStageNo() {
        return this.stageNo;
    }

    @Nullable
    public final Integer getStageSectionNo() {
        return this.stageSectionNo;
    }

    @Nullable
    public final Integer getStarNum() {
        return this.starNum;
    }

    public final void setBeforeStarNum(@Nullable Integer beforeStarNum) {
        this.beforeStarNum = beforeStarNum;
    }

    public final void setLadderId(@Nullable Long ladderId) {
        this.ladderId = ladderId;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setStageNo(@Nullable Integer stageNo) {
        this.stageNo = stageNo;
    }

    public final void setStageSectionNo(@Nullable Integer stageSectionNo) {
        this.stageSectionNo = stageSectionNo;
    }

    public final void setStarNum(@Nullable Integer starNum) {
        this.starNum = starNum;
    }
}
