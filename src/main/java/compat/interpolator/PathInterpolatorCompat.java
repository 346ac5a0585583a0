/*
 * Implements Interpolator by sampling a Path once into parallel x and y tables. Each query is
 * answered by binary search and linear interpolation between neighbouring samples. The
 * control-point constructors build a quadratic or cubic curve from (0,0) to (1,1) and pass it to
 * the Path constructor. The tables are filled only in that constructor.
 */
package compat.interpolator;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathInterpolatorCompat implements Interpolator {
    /**
     * Target spacing between samples, measured along the path's length.
     */
    public static final float PRECISION = 0.002f;

    public final float[] xValues;
    public final float[] yValues;

    public static Path cubicPath(float x1, float y1, float x2, float y2) {
        final Path path = new Path();
        path.moveTo(0, 0);
        path.cubicTo(x1, y1, x2, y2, 1.0f, 1.0f);
        return path;
    }

    public static Path quadPath(float x1, float y1) {
        final Path path = new Path();
        path.moveTo(0, 0);
        path.quadTo(x1, y1, 1.0f, 1.0f);
        return path;
    }

    public PathInterpolatorCompat(float controlX, float controlY) {
        this(quadPath(controlX, controlY));
    }

    public PathInterpolatorCompat(float controlX1, float controlY1,
                                  float controlX2, float controlY2) {
        this(cubicPath(controlX1, controlY1, controlX2, controlY2));
    }

    public PathInterpolatorCompat(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        // A path of length L gives floor(L / 0.002) + 1 samples, so both ends are included.
        int numPoints = (int) (pathLength / PRECISION) + 1;

        this.xValues = new float[numPoints];
        this.yValues = new float[numPoints];
        float[] position = new float[2];
        for (int i = 0; i < numPoints; i++) {
            // Dividing by numPoints - 1 spaces the samples evenly by arc length and puts the last
            // one exactly at the path's end.
            float distance = (i * pathLength) / (numPoints - 1);
            pathMeasure.getPosTan(distance, position, null);
            this.xValues[i] = position[0];
            this.yValues[i] = position[1];
        }
    }

    @Override
    public float getInterpolation(float input) {
        // Inputs at or beyond 0 and 1 clamp to the curve's fixed ends without a search.
        if (input <= 0.0f) {
            return 0.0f;
        }
        if (input >= 1.0f) {
            return 1.0f;
        }

        int startIndex = 0;
        int endIndex = this.xValues.length - 1;

        // This narrows to adjacent samples with xValues[start] <= input < xValues[end], which
        // holds only while x rises along the path.
        while (endIndex - startIndex > 1) {
            int mid = (startIndex + endIndex) / 2;
            if (input < this.xValues[mid]) {
                endIndex = mid;
            } else {
                startIndex = mid;
            }
        }

        float xRange = this.xValues[endIndex] - this.xValues[startIndex];
        // Equal x at neighbouring samples would divide by zero, so the lower sample's y is
        // returned.
        if (xRange == 0.0f) {
            return this.yValues[startIndex];
        }

        float tInRange = (input - this.xValues[startIndex]) / xRange;
        float startY = this.yValues[startIndex];
        float endY = this.yValues[endIndex];
        // For example, samples at x 0.4 and 0.6 with y 0.2 and 0.5 and an input of 0.5 give t =
        // 0.5 and a result of 0.35.
        return tInRange * (endY - startY) + startY;
    }
}
