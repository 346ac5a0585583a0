/*
 * Carries error statistics as nullable properties: an error count, a total count, a percentage
 * held as a String and a list of TagItem entries, each behind a getter and setter with no checks
 * between them.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

import java.util.ArrayList;
import java.util.List;

@StabilityInferred(parameters = 0)
public final class ErrorStatistics {
    public static final int $stable = 8;

    @Nullable
    private Integer errorSize;
    @Nullable
    private List<TagItem> list;
    @Nullable
    private String percent;
    @Nullable
    private Integer totalSize;

    /**
     * A fresh instance has zero counts, an empty percent string and an empty mutable ArrayList, so
     * callers can iterate or add to getList before any setter runs, and setList replaces that list
     * by reference.
     */
    public ErrorStatistics() {
        errorSize = 0;
        list = new ArrayList<>();
        percent = "";
        totalSize = 0;
    }

    public final @Nullable Integer getErrorSize() {
        return errorSize;
    }

    public final @Nullable List<TagItem> getList() {
        return list;
    }

    public final @Nullable String getPercent() {
        return percent;
    }

    public final @Nullable Integer getTotalSize() {
        return totalSize;
    }

    public final void setErrorSize(@Nullable Integer errorSize) {
        this.errorSize = errorSize;
    }

    public final void setList(@Nullable List<TagItem> list) {
        this.list = list;
    }

    public final void setPercent(@Nullable String percent) {
        this.percent = percent;
    }

    public final void setTotalSize(@Nullable Integer totalSize) {
        this.totalSize = totalSize;
    }
}
