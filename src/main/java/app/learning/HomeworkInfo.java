/*
 * Holds homework data: an introduction, a list of HomeworkInfo2 items and two reminder flags.
 * Every field starts null, unlike the sibling holders that default to empty strings or zero, so
 * each getter can return null on a fresh object.
 */
package app.learning;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class HomeworkInfo {
    public static final int $stable = 8;

    @Nullable
    private String introduction;

    @Nullable
    private List<HomeworkInfo2> items;

    /**
     * Two separate Boolean flags that both start null; unboxing either before it is set throws
     * NullPointerException.
     */
    @Nullable
    private Boolean remindFlagOfHomework;

    @Nullable
    private Boolean remindFlagOfHomeworkRecord;

    @Nullable
    public final String getIntroduction() {
        return this.introduction;
    }

    @Nullable
    public final List<HomeworkInfo2> getItems() {
        return this.items;
    }

    @Nullable
    public final Boolean getRemindFlagOfHomework() {
        return this.remindFlagOfHomework;
    }

    @Nullable
    public final Boolean getRemindFlagOfHomeworkRecord() {
        return this.remindFlagOfHomeworkRecord;
    }

    public final void setIntroduction(@Nullable String introduction) {
        this.introduction = introduction;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through getItems.
     */
    public final void setItems(@Nullable List<HomeworkInfo2> items) {
        this.items = items;
    }

    public final void setRemindFlagOfHomework(@Nullable Boolean remindFlagOfHomework) {
        this.remindFlagOfHomework = remindFlagOfHomework;
    }

    public final void setRemindFlagOfHomeworkRecord(@Nullable Boolean remindFlagOfHomeworkRecord) {
        this.remindFlagOfHomeworkRecord = remindFlagOfHomeworkRecord;
    }
}
