package com.brimemex.dls.marble.moudle.studyplan.model;

/**
 * Completion flags for a course and a plan. The booleans default to false and the strings to null
 * when unset. The boolean getters use the is prefix, giving names like isHasPlan.
 */
public class StudyCompleteCourses {
    private boolean finishedCourse;
    private String finishedCourseId;
    private String finishedCourseTips;
    private String finishedCourseTitle;
    private boolean finishedPlan;
    private String finishedPlanTips;
    private boolean hasPlan;

    public String getFinishedCourseId() {
        return finishedCourseId;
    }

    public String getFinishedCourseTips() {
        return finishedCourseTips;
    }

    public String getFinishedCourseTitle() {
        return finishedCourseTitle;
    }

    public String getFinishedPlanTips() {
        return finishedPlanTips;
    }

    public boolean isFinishedCourse() {
        return finishedCourse;
    }

    public boolean isFinishedPlan() {
        return finishedPlan;
    }

    public boolean isHasPlan() {
        return hasPlan;
    }

    public void setFinishedCourse(boolean finishedCourse) {
        this.finishedCourse = finishedCourse;
    }

    public void setFinishedCourseId(String finishedCourseId) {
        this.finishedCourseId = finishedCourseId;
    }

    public void setFinishedCourseTips(String finishedCourseTips) {
        this.finishedCourseTips = finishedCourseTips;
    }

    public void setFinishedCourseTitle(String finishedCourseTitle) {
        this.finishedCourseTitle = finishedCourseTitle;
    }

    public void setFinishedPlan(boolean finishedPlan) {
        this.finishedPlan = finishedPlan;
    }

    public void setFinishedPlanTips(String finishedPlanTips) {
        this.finishedPlanTips = finishedPlanTips;
    }

    public void setHasPlan(boolean hasPlan) {
        this.hasPlan = hasPlan;
    }
}
