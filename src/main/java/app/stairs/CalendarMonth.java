package app.stairs;

import app.annotation2.Nullable;

import java.util.ArrayList;

/**
 * One month of the learning calendar: the month (as the server names it, e.g. "2024-05") and the
 * days of it on which the user learnt. Both stay null until set.
 */
public final class CalendarMonth {
    @Nullable
    private String month;
    @Nullable
    private ArrayList<Integer> days;

    @Nullable
    public final String getMonth() {
        return this.month;
    }

    @Nullable
    public final ArrayList<Integer> getDays() {
        return this.days;
    }

    public final void setMonth(@Nullable String month) {
        this.month = month;
    }

    public final void setDays(@Nullable ArrayList<Integer> days) {
        this.days = days;
    }
}
