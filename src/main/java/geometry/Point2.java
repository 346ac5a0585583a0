/*
 * An integer point whose multiply and divide return new points, truncating scaled coordinates
 * toward zero. x and y remain public and mutable. Equality and hashing use both coordinates, so
 * equal points hash alike.
 */
package geometry;

public class Point2 {
    public int x;
    public int y;

    public Point2(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public Point2 multiply(double factor) {
        // Example: (3,0) times 1.5 gives (4,0), because 4.5 truncates to 4.
        return new Point2(x == 0 ? 0 : (int) (x * factor), y == 0 ? 0 : (int) (y * factor));
    }
    public Point2 divide(double divisor) {
        return new Point2(x == 0 ? 0 : (int) (x / divisor), y == 0 ? 0 : (int) (y / divisor));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Point2 point2 = (Point2) o;

        if (x != point2.x) return false;
        return y == point2.y;
    }

    @Override
    public int hashCode() {
        // Example: (1,2) hashes to 1*31+2 = 33.
        return x * 31 + y;
    }

    @Override
    public String toString() {
        return "Point(" + x + "/" + y + ")";
    }
}
