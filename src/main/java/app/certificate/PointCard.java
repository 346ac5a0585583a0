/*
 * Holds a point's cover, id and title. pointId is a primitive long, so it defaults to 0 and can
 * never be null, unlike the point id in LadderPointItem, which is a nullable Integer. The two
 * strings start null.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PointCard {

    public final static int $stable = 8;

    @Nullable
    private String pointCover;
    private long pointId;
    @Nullable
    private String pointTitle;

    @Nullable
    public final String getPointCover() {
        return this.pointCover;
    }

    public final long getPointId() {
        return this.pointId;
    }

    @Nullable
    public final String getPointTitle() {
        return this.pointTitle;
    }

    public final void setPointCover(@Nullable String pointCover) {
        this.pointCover = pointCover;
    }

    public final void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public final void setPointTitle(@Nullable String pointTitle) {
        this.pointTitle = pointTitle;
    }
}
