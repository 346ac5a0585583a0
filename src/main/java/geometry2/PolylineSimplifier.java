/*
 * Reduces a polyline given as flat x,y pairs by the Ramer–Douglas–Peucker method. simplify finds
 * the interior point farthest from the line through the first and last points; if that distance
 * exceeds tolerance it splits there and recurses on both halves, otherwise it keeps only the two
 * endpoints. Segment supplies the perpendicular distance, and concatenate joins the simplified
 * halves.
 */
package geometry2;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.Arrays;

public class PolylineSimplifier {

    public class Segment {
        public float dx, dy;
        public float crossA, crossB;
        public float[] points;
        public float length;

        public Segment(float x1, float y1, float x2, float y2) {
            dx = x1 - x2;
            dy = y1 - y2;
            crossA = x1 * y2;
            crossB = x2 * y1;
            length = (float) Math.sqrt(dx * dx + dy * dy);
            points = new float[] {
                    x1, y1, x2, y2
            };
        }

        public float distanceTo(float px, float py) {
            // Perpendicular distance to the infinite line through both endpoints by the
            // cross-product formula; for the line (0,0)-(4,0) and the point (2,3), dx is -4 and dy
            // is 0, giving |0 + 12 + 0 - 0| / 4 = 3.
            return Math.abs(dy * px - dx * py + crossA - crossB) / length;
        }

        public float[] getPoints() {
            return points;
        }
    }

    public PolylineSimplifier() {
    }

    public float[] concatenate(float[]... values) {
        int finalLength = 0;
        for (float[] array : values) {
            finalLength += array.length;
        }
        float[] dest = new float[finalLength];
        int destPos = 0;
        for (float[] array : values) {
            for (float f : array) {
                dest[destPos] = f;
                destPos++;
            }
        }
        return dest;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public float[] simplify(float[] points, float tolerance) {
        Segment segment = new Segment(points[0], points[1], points[points.length - 2],
                points[points.length - 1]);

        float maxDistance = 0.f;
        int index = 0;
        // Visits only interior points, stepping by two over x indices, so both endpoints are left
        // out.
        for (int i = 2; i < points.length - 2; i += 2) {
            float distance = segment.distanceTo(points[i], points[i + 1]);
            if (distance > maxDistance) {
                index = i;
                maxDistance = distance;
            }
        }
        if (maxDistance > tolerance) {
            float[] left = simplify(Arrays.copyOfRange(points, 0, index + 2), tolerance);
            float[] right = simplify(Arrays.copyOfRange(points, index, points.length), tolerance);
            // The split point ends both halves, so the first pair of the right half is dropped so
            // that it appears only once.
            return concatenate(left, Arrays.copyOfRange(right, 2, right.length));
        }
        else {
            return segment.getPoints();
        }
    }
}
