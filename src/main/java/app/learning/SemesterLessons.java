/*
 * Groups one grade and semester's lessons into three LiveLessonItem lists plus a display name, all
 * nullable and passed through plain getters and setters. Nothing here keeps a lesson from
 * appearing in more than one list or checks grade and semester values.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

import java.util.List;

@StabilityInferred(parameters = 0)
public final class SemesterLessons {
    public static final int $stable = 8;

    @Nullable
    private List<LiveLessonItem> endList;
    @Nullable
    private Integer grade;
    @Nullable
    private Integer semester;
    @Nullable
    private String showName;
    @Nullable
    private List<LiveLessonItem> waitStudyList;
    @Nullable
    private List<LiveLessonItem> waitUnLockList;

    /**
     * Only grade and semester get defaults of 0; the three lists and showName stay null until set,
     * so callers must check each list before iterating.
     */
    public SemesterLessons() {
        grade = 0;
        semester = 0;
    }

    public final @Nullable List<LiveLessonItem> getEndList() {
        return endList;
    }

    public final @Nullable Integer getGrade() {
        return grade;
    }

    public final @Nullable Integer getSemester() {
        return semester;
    }

    public final @Nullable String getShowName() {
        return showName;
    }

    public final @Nullable List<LiveLessonItem> getWaitStudyList() {
        return waitStudyList;
    }

    public final @Nullable List<LiveLessonItem> getWaitUnLockList() {
        return waitUnLockList;
    }

    /**
     * Each list setter keeps the given reference, so one list may be shared by several fields or
     * objects and a change through any of them is visible in all.
     */
    public final void setEndList(@Nullable List<LiveLessonItem> list) {
        endList = list;
    }

    public final void setGrade(@Nullable Integer grade) {
        this.grade = grade;
    }

    public final void setSemester(@Nullable Integer semester) {
        this.semester = semester;
    }

    public final void setShowName(@Nullable String showName) {
        this.showName = showName;
    }

    public final void setWaitStudyList(@Nullable List<LiveLessonItem> list) {
        waitStudyList = list;
    }

    public final void setWaitUnLockList(@Nullable List<LiveLessonItem> list) {
        waitUnLockList = list;
    }
}
