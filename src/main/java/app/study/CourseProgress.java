/*
 * Pairs an id with a double percent; the empty constructor leaves them at null and 0.0, and
 * neither constructor nor setter checks the percent range.
 */
package app.study;

public class CourseProgress {
    private String id;
    private double percent;
    public CourseProgress(){}

    public String getId() {
        return id;
    }

    public double getPercent() {
        return percent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public CourseProgress(String id, double percent) {
        this.id = id;
        this.percent = percent;
    }
}
