/*
 * One star trade record: a behaviour name, a creation time kept as a string, and a traded star
 * number.
 */
package app.price;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class StarTradeRecord {
    public static final int $stable = 8;
    @Nullable
    private String behaviorName;
    /**
     * Plain string; nothing here parses or checks its format.
     */
    @Nullable
    private String createTime;
    /**
     * Defaults to 0, so a new record reads 0 until set; the setter still accepts null.
     */
    @Nullable
    private Integer tradeStarNum = 0;

    @Nullable
    public final String getBehaviorName() {
        return this.behaviorName;
    }

    @Nullable
    public final String getCreateTime() {
        return this.createTime;
    }

    @Nullable
    public final Integer getTradeStarNum() {
        return this.tradeStarNum;
    }

    public final void setBehaviorName(@Nullable String behaviorName) {
        this.behaviorName = behaviorName;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    public final void setTradeStarNum(@Nullable Integer tradeStarNum) {
        this.tradeStarNum = tradeStarNum;
    }
}
