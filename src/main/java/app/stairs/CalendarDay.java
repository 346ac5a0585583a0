/*
 * Mutable holder for one calendar day's number, status code, selection flag and timestamp, read
 * and written only through plain getters and setters; nothing here validates or derives values.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class CalendarDay {
    public static final int $stable = 8;
    /**
     * Boxed and starting at 0 like status, but the setter accepts null, so a caller that unboxes
     * the getter result must check for null first.
     */
    @Nullable
    private Integer dayOfMonth = 0;
    /**
     * Primitive, so a flag that was never set reads as false.
     */
    private boolean selected;
    @Nullable
    private Integer status = 0;
    /**
     * Primitive long starting at 0; this class fixes neither its unit nor its epoch.
     */
    private long timestamp;

    @Nullable
    public final Integer getDayOfMonth() {
        return this.dayOfMonth;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    @Nullable
    public final Integer getStatus() {
        return this.status;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setDayOfMonth(@Nullable Integer dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
