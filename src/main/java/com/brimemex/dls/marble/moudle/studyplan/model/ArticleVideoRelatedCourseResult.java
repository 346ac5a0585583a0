package com.brimemex.dls.marble.moudle.studyplan.model;

import java.util.List;

/**
 * Wraps the course list. Both fields stay null until their setters are called.
 */
public class ArticleVideoRelatedCourseResult {
    private List<ArticleVideoRelatedCourse> courseItems;
    private String time;

    public List<ArticleVideoRelatedCourse> getCourseItems() {
        return courseItems;
    }

    public String getTime() {
        return time;
    }

    public void setCourseItems(List<ArticleVideoRelatedCourse> courseItems) {
        this.courseItems = courseItems;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
