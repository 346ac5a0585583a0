/*
 * Groups a list of CourseItem under a time string; the setter keeps the caller's list rather than
 * a copy.
 */
package app.study;

import java.util.List;

public class CourseSchedule{
    private List<CourseItem> courseItems;

    private String time;

    public List<CourseItem> getCourseItems() {
        return courseItems;
    }

    public String getTime() {
        return time;
    }

    public void setCourseItems(List<CourseItem> courseItems) {
        this.courseItems = courseItems;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
