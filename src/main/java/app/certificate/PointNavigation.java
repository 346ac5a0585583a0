/*
 * Pairs a LadderPoint with an Integer count and a next link URL string, each exposed as a plain
 * get/set field.
 */
package app.certificate;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class PointNavigation {
    public static final int $stable = 8;

    @Nullable
    private Integer leftPointNum;
    @Nullable
    private String nextLinkUrl;
    @Nullable
    private LadderPoint point;

    /**
     * Sets leftPointNum to 0 and nextLinkUrl to "" but leaves point null, so getPoint needs a null
     * check on a new instance.
     */
    public PointNavigation() {
        this.leftPointNum = 0;
        this.nextLinkUrl = "";
    }

    @Nullable
    public final Integer getLeftPointNum() {
        return this.leftPointNum;
    }

    @Nullable
    public final String getNextLinkUrl() {
        return this.nextLinkUrl;
    }

    @Nullable
    public final LadderPoint getPoint() {
        return this.point;
    }

    public final void setLeftPointNum(@Nullable Integer leftPointNum) {
        this.leftPointNum = leftPointNum;
    }

    public final void setNextLinkUrl(@Nullable String nextLinkUrl) {
        this.nextLinkUrl = nextLinkUrl;
    }

    /**
     * Keeps the passed LadderPoint by reference, so later edits to that object show through
     * getPoint.
     */
    public final void setPoint(@Nullable LadderPoint ladderPoint) {
        this.point = ladderPoint;
    }
}
