package db;

/**
 * A projected map position in pixels (x to the east, y as the projection gives it).
 */
public class GeoPosition {
    private double x;
    private double y;

    public GeoPosition(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    /** The x coordinate, in pixels. */
    public double getPixelX() {
        return x;
    }

    /** The y coordinate, in pixels. */
    public double getPixelY() {
        return y;
    }

    /** Straight-line distance between two positions. */
    public static double distance(GeoPosition a, GeoPosition b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
