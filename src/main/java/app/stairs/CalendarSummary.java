/*
 * Container for a calendar summary: a count, a text and a list of CalendarMonth objects, held as
 * given with no checks.
 */
package app.stairs;

import app.annotation2.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class CalendarSummary {
    public static final int $stable = 8;
    @Nullable
    private Integer leftDays = 0;
    /**
     * Unlike leftDays and text, which start as 0 and "", this starts null, so readers must handle
     * a summary whose months were never set.
     */
    @Nullable
    private ArrayList<CalendarMonth> months;
    @Nullable
    private String text = "";

    @Nullable
    public final Integer getLeftDays() {
        return this.leftDays;
    }

    /**
     * The getter hands back the stored list itself, so adding to or removing from it changes this
     * summary.
     */
    @Nullable
    public final ArrayList<CalendarMonth> getMonths() {
        return this.months;
    }

    @Nullable
    public final String getText() {
        return this.text;
    }

    public final void setLeftDays(@Nullable Integer leftDays) {
        this.leftDays = leftDays;
    }

    public final void setMonths(@Nullable ArrayList<CalendarMonth> months) {
        this.months = months;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }
}
