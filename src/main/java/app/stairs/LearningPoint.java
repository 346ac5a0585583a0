/*
 * Plain holder for a point's id, title and top image string.
 */
package app.stairs;

public class LearningPoint {
    /**
     * The id is a String here, while PointDetail2 holds pointId as an Integer and PointRef as a
     * long, so moving an id between them needs a conversion.
     */
    private String pointId;
    private String title;
    private String topImage;

    public String getPointId() {
        return pointId;
    }

    public String getTitle() {
        return title;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }
}
