/*
 * Holds a point id, a sort number and a title, with zero and empty-string defaults, so a new item
 * has no nulls until a setter passes one.
 */
package app.certificate;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PointSortItem {
    public static final int $stable = 8;

    @Nullable
    private Integer pointId;

    /**
     * Zero at declaration; the constructor assigns the same zero again after the field
     * initializers run.
     */
    @Nullable
    private Integer sortNo = 0;

    @Nullable
    private String title = "";

    /**
     * Runs after the field initializers, giving pointId its zero.
     */
    public PointSortItem() {
        Integer num = 0;
        this.pointId = num;
        this.sortNo = num;
    }

    @Nullable
    public final Integer getPointId() {
        return this.pointId;
    }

    @Nullable
    public final Integer getSortNo() {
        return this.sortNo;
    }

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    public final void setPointId(@Nullable Integer pointId) {
        this.pointId = pointId;
    }

    public final void setSortNo(@Nullable Integer sortNo) {
        this.sortNo = sortNo;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }
}
