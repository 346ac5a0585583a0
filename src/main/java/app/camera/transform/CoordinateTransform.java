package app.camera.transform;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import androidx.core.util.Preconditions;

import androidx.camera.view.TransformExperimental;

import androidx.camera.core.impl.utils.TransformUtils;

import logger.Logger;

/**
 * Utility class that transforms coordinates from a viewport's coordinate system to another's.
 */
@RequiresApi(21)
@TransformExperimental
public final class CoordinateTransform {
    public static final String TAG = "CoordinateTransform";
    public static final String MISMATCH_MESSAGE = "The source viewport (%s) does not match the "
            + "target viewport (%s). Please make sure they are associated with the same Viewport.";

    public final Matrix mMatrix;

    /**
     * Creates a transform from the source coordinate system to the target one.
     *
     * @param source the source viewport. (Transform A)
     * @param target the target viewport. (Transform B)
     */
    public CoordinateTransform(@NonNull TransformResult source, @NonNull TransformResult target) {
        // A size mismatch is only logged and construction still goes on.
        if (!TransformUtils.isAspectRatioMatchingWithRoundingError(source.getSize(), target.getSize())) {
            Logger.w(TAG, String.format(MISMATCH_MESSAGE, source.getSize(), target.getSize()));
        }
        mMatrix = new Matrix();
        // invert runs inside the checkState argument, so the inversion happens before the check. A
        // non-invertible source fails here rather than leaving mMatrix half built.
        Preconditions.checkState(source.getMatrix().invert(mMatrix), "The source transform cannot be inverted");
        // postConcat applies the target after the inverse, so a point goes from source back to the
        // shared space and then into the target. Reversing the order gives a different matrix.
        mMatrix.postConcat(target.getMatrix());
    }

    /**
     * Transforms the source coordinates to target coordinate system.
     *
     * Note that the method transforms values in-place and doesn't create a new instance for the
     * {@link PointF} that is passed in.
     *
     * <p>The result values are different from the original values mostly because the sizes of the
     * source and target coordinate system are different.
     */
    public void mapPoint(@NonNull PointF point) {
        // Matrix maps float arrays, so the point is copied into a two-element buffer and written
        // back. The caller's PointF is changed in place.
        float[] points = new float[2]; // x, y
        points[0] = point.x;
        points[1] = point.y;
        mMatrix.mapPoints(points);
        point.x = points[0];
        point.y = points[1];
    }

    /**
     * Transforms an array of source coordinates to target coordinate system.
     *
     * @see #mapPoint(PointF)
     */
    public void mapPoints(@NonNull float[] source) {
        // The array holds interleaved x, y pairs and is overwritten in place.
        mMatrix.mapPoints(source);
    }

    /**
     * Transforms a rectangle from source to target coordinate system.
     *
     * <p>The result rectangle might be different from the original value when a rotation is
     * applied to the source coordinate system.
     */
    public void mapRect(@NonNull RectF rect) {
        // mapRect stores the bounds of the four mapped corners. Under rotation the result is
        // axis-aligned and can be larger than the exact shape.
        mMatrix.mapRect(rect);
    }

    /**
     * Copies the transformation matrix to a given {@link Matrix} instance.
     */
    public void copyMatrix(@NonNull Matrix matrix) {
        matrix.set(mMatrix);
    }
}
