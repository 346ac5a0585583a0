/*
 * Data holder for a ladder point that also serves as a VideoStarInfo. Its boxed fields start at 0,
 * 0L or an empty string, but every setter accepts null. The interface methods read the same
 * fields: they turn a null star count into 0 and pass linkUrl through unchanged.
 */
package ai.model;

import app.annotation2.Nullable;

import com.brimemex.dls.marble.moudle.aiLadder.basevideo.VideoStarInfo;

@androidx.compose.runtime.internal.StabilityInferred(parameters = 0)
public final class AiLadderPoint implements VideoStarInfo {

    public static final int $stable = 8;

    @Nullable
    private Integer beforeStarNum = 0;

    @Nullable
    private String linkUrl = "";

    @Nullable
    private Long pointId = 0L;


    @Nullable
    private Integer starNum = 0;

    @Nullable
    private String userAction = "";

    @Nullable
    public final Integer getBeforeStarNum() {
        return this.beforeStarNum;
    }

    public final void setBeforeStarNum(@Nullable Integer value) {
        this.beforeStarNum = value;
    }

    /**
     * Unboxes the field for the interface, so a beforeStarNum that was set to null comes back as 0
     * rather than throwing on unboxing.
     */
    @Override
    public int beforeStarNum() {
        Integer it = this.beforeStarNum;
        return it != null ? it : 0;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final void setLinkUrl(@Nullable String value) {
        this.linkUrl = value;
    }

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    public final void setPointId(@Nullable Long value) {
        this.pointId = value;
    }


    @Nullable
    public final Integer getStarNum() {
        return this.starNum;
    }

    public final void setStarNum(@Nullable Integer value) {
        this.starNum = value;
    }


    /**
     * Reads the same field as getLinkUrl, so it returns null after setLinkUrl(null) even though
     * the field starts as an empty string.
     */
    @Override
    @Nullable
    public String linkUrl() {
        return this.linkUrl;
    }

    /**
     * Follows the same null-to-0 rule as beforeStarNum().
     */
    @Override
    public int starNum() {
        Integer it = this.starNum;
        return it != null ? it : 0;
    }

    @Nullable
    public final String getUserAction() {
        return this.userAction;
    }

    public final void setUserAction(@Nullable String it) {
        this.userAction = it;
    }
}
