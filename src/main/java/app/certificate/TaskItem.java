/*
 * Describes one task: an action text, a link, a star count, a point id and a completion flag, each
 * given a non-null empty, zero or false default at declaration.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TaskItem {
    public static final int $stable = 8;

    @Nullable
    private String action = "";

    /**
     * Exposed as isCompleted() and set with setCompleted(). The getter returns the boxed Boolean,
     * so a null passed in comes back as null.
     */
    @Nullable
    private Boolean isCompleted = Boolean.FALSE;

    @Nullable
    private String linkUrl = "";

    @Nullable
    private Integer starNum = 0;

    /**
     * Long here, matching ReminderItem's pointId, while PointSortItem keeps its pointId as an
     * Integer.
     */
    @Nullable
    private Long pointId = 0L;

    @Nullable
    public final String getAction() {
        return this.action;
    }

    @Nullable
    public final String getLinkUrl() {
        return this.linkUrl;
    }

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    @Nullable
    public final Integer getStarNum() {
        return this.starNum;
    }

    @Nullable
    public final Boolean isCompleted() {
        return this.isCompleted;
    }

    public final void setAction(@Nullable String action) {
        this.action = action;
    }

    public final void setCompleted(@Nullable Boolean completed) {
        this.isCompleted = completed;
    }

    public final void setLinkUrl(@Nullable String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    public final void setStarNum(@Nullable Integer starNum) {
        this.starNum = starNum;
    }
}
