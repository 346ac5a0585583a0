package com.brimemex.dls.marble.moudle.studyplan.model;

/**
 * Plain data holder. courseItemId is a boxed Long, so it stays null when unset, while state
 * defaults to 0.
 */
public class ArticleVideoRelatedCourse {
    private String courseId;
    private Long courseItemId;
    private int state;
    private String userId;

    public String getCourseId() {
        return this.courseId;
    }

    public Long getCourseItemId() {
        return this.courseItemId;
    }

    public int getState() {
        return this.state;
    }

    public String getUserId() {
        return this.userId;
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
