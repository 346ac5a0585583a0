/*
 * Links a LadderPoint to a test id; testId starts at 0L while point stays null until set.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PointTestInfo {
    public static final int $stable = 8;

    @Nullable
    private LadderPoint point;

    /**
     * Defaults to 0L, so a missing id reads as zero rather than null unless setTestId(null) is
     * called.
     */
    @Nullable
    private Long testId = 0L;

    @Nullable
    public final LadderPoint getPoint() {
        return this.point;
    }

    @Nullable
    public final Long getTestId() {
        return this.testId;
    }

    public final void setPoint(@Nullable LadderPoint ladderPoint) {
        this.point = ladderPoint;
    }

    public final void setTestId(@Nullable Long testId) {
        this.testId = testId;
    }
}
