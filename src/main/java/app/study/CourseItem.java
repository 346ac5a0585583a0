/*
 * Data holder tying a course id, a course item id and a user id to an int state. courseItemId is a
 * boxed Long, so it reads null until set, while state reads 0.
 */
package app.study;

public class CourseItem{
    private String courseId;

    private Long courseItemId;

    private int state;

    private String userId;

    public String getCourseId() {
        return courseId;
    }

    public Long getCourseItemId() {
        return courseItemId;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseItemId(Long courseItemId) {
        this.courseItemId = courseItemId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
