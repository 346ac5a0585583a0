/*
 * Holds a course list for screen state. The list starts null, and since the setter stores the
 * reference it is given and the getter returns it, changes made through either are seen through
 * this holder.
 */
package app.learning;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;
import app.annotation2.Nullable;

@StabilityInferred(parameters = 0)
public final class CourseListState {
    public static final int $stable = 8;

    @Nullable
    private List<LadderCourseItem> courseList;

    @Nullable
    public final List<LadderCourseItem> getCourseList() {
        return this.courseList;
    }

    public final void setCourseList(@Nullable List<LadderCourseItem> courseList) {
        this.courseList = courseList;
    }
}
