/*
 * Static 2D helpers for PointF: a pair of points placed symmetrically about a point along a slope,
 * the distance between two points, a quadrant number for a point relative to a center, and
 * adjustment of radian angles and their conversion to degrees.
 */
package badge;

import android.graphics.PointF;

import java.util.List;

/**
 * 数学计算的工具类
 */
public class GeometryUtils {
    public static final double TWO_PI = 2 * Math.PI;


    /**
     * angle is a slope (a tangent), which atan turns into radians. Example: slope 1 with offset 10
     * adds points about (±7.07, ±7.07) from point, and a null slope offsets horizontally. The plus
     * point is added before the minus point.
     */
    public static void addOffsetPoints(PointF point, float offset, Double angle, List<PointF> list) {
        float offsetX;
        float offsetY;
        if (angle != null) {
            double radian = (float) Math.atan(angle);
            double cos = Math.cos(radian);
            double sin = Math.sin(radian);
            offsetX = (float) (offset * cos);
            offsetY = (float) (offset * sin);
        } else {
            offsetX = offset;
            offsetY = 0;
        }
        list.add(new PointF(point.x + offsetX, point.y + offsetY));
        list.add(new PointF(point.x - offsetX, point.y - offsetY));
    }

    public static float distance(PointF center, PointF point) {
        return (float) Math.sqrt(Math.pow(center.x - point.x, 2) + Math.pow(center.y - point.y, 2));
    }

    /**
     * Quadrant 1 means a smaller x and larger y than the center (left-below when y grows
     * downward), 2 larger x and larger y, 3 larger x and smaller y, 4 smaller x and smaller y. A
     * point sharing x or y with the center gives -1.
     */
    public static int quadrant(PointF center, PointF point) {
        if (center.x > point.x && center.y > point.y) {
            return 4;
        } else if (center.x < point.x && center.y > point.y) {
            return 3;
        } else if (center.x < point.x && center.y < point.y) {
            return 2;
        } else if (center.x > point.x && center.y < point.y) {
            return 1;
        }
        return -1;
    }

    /**
     * A negative angle is shifted up by π/2, then each quadrant adds a quarter turn: −π/6 in
     * quadrant 2 gives π/3 + π/2 = 5π/6, and quadrant -1 subtracts π.
     */
    public static double adjustAngle(double angle, int quadrant) {
        return (angle < 0 ? Math.PI / 2 + angle : angle) + (quadrant - 1) * Math.PI / 2;
    }

    /**
     * Same result as Math.toDegrees: π gives 180.
     */
    public static double toDegrees(double value) {
        return (value / TWO_PI) * 360.0;
    }

}
