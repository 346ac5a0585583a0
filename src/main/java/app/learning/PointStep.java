/*
 * Holds a point id, a step number and a user action string. They start as 0L, 0 and an empty
 * string, and each can be set to null.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class PointStep {
    public static final int $stable = 8;

    @Nullable
    private Long pointId = 0L;

    /**
     * A boxed Integer that starts at 0, so a fresh object reads as step 0 until set.
     */
    @Nullable
    private Integer step = 0;

    @Nullable
    private String userAction = "";

    @Nullable
    public final Long getPointId() {
        return this.pointId;
    }

    @Nullable
    public final Integer getStep() {
        return this.step;
    }

    @Nullable
    public final String getUserAction() {
        return this.userAction;
    }

    public final void setPointId(@Nullable Long pointId) {
        this.pointId = pointId;
    }

    public final void setStep(@Nullable Integer step) {
        this.step = step;
    }

    public final void setUserAction(@Nullable String userAction) {
        this.userAction = userAction;
    }
}
