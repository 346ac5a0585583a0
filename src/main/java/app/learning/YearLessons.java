/*
 * Holds two SemesterLessons references, first and second; with no explicit constructor both start
 * null and change only through their setters, so readers must check each before use.
 */
package app.learning;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class YearLessons {
    public static final int $stable = 8;

    @Nullable
    private SemesterLessons firstSemesterLesson;
    @Nullable
    private SemesterLessons secondSemesterLesson;

    public final @Nullable SemesterLessons getFirstSemesterLesson() {
        return firstSemesterLesson;
    }

    public final @Nullable SemesterLessons getSecondSemesterLesson() {
        return secondSemesterLesson;
    }

    public final void setFirstSemesterLesson(@Nullable SemesterLessons semesterLessons) {
        firstSemesterLesson = semesterLessons;
    }

    public final void setSecondSemesterLesson(@Nullable SemesterLessons semesterLessons) {
        secondSemesterLesson = semesterLessons;
    }
}
