/*
 * Data holder for plan and course completion state: three flags (hasPlan, finishedPlan,
 * finishedCourse) and strings for the finished course's id, title and tips plus the plan's tips.
 * Flags default to false and strings to null, and nothing ties the strings to the flags, so a
 * caller may see tips while a flag is still false.
 */
package app.study;

public class PlanStatus{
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

    /**
     * The boolean accessor uses the is prefix, which yields isHasPlan; tools that map by bean
     * property names read the property as hasPlan.
     */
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
