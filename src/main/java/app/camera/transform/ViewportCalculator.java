package app.camera.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.camera.core.ImageProxy;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import androidx.camera.view.TransformExperimental;

import androidx.camera.core.impl.utils.TransformUtils;

/**
 * Utility class for calculating viewport properties of an {@link ImageProxy}.
 */
@RequiresApi(21)
@TransformExperimental
public final class ViewportCalculator {

    /**
     * Create a {@link ViewportCalculator}.
     *
     * Both {@link #useCropRect} and {@link #useRotation} are {@code false} by default.
     */
    public ViewportCalculator() {
    }

    /**
     * Both flags are read each time calculate runs, so a change only affects later calls.
     */
    public boolean useCropRect;
    public boolean useRotation;

    /**
     * Returns a rect at the origin with the rotated dimensions and drops the original position. A
     * 640×480 rect becomes 480×640 at 90 or 270 degrees and stays 640×480 at 0 or 180.
     */
    public static RectF rotateRect(RectF rect, int rotationDegrees) {
        if (TransformUtils.is90or270(rotationDegrees)) {
            return new RectF(0, 0, rect.height(), rect.width());
        } else {
            return new RectF(0, 0, rect.width(), rect.height());
        }
    }

    /**
     * Source crop rect.
     *
     * If {@link #useCropRect} is false, the full image bounds are used instead.
     */
    public final RectF cropRectOf(@NonNull ImageProxy imageProxy) {
        if (useCropRect) {
            // The image's integer crop rect is converted into a new RectF.
            return new RectF(imageProxy.getCropRect());
        } else {
            return new RectF(0, 0, imageProxy.getWidth(),
                    imageProxy.getHeight());
        }
    }

    /**
     * Rotation degrees value used in the calculation.
     *
     * If {@link #useRotation} is false, {@code 0} is used instead.
     */
    public final int rotationDegreesOf(@NonNull ImageProxy imageProxy) {
        if (useRotation) {
            return imageProxy.getImageInfo().getRotationDegrees();
        } else {
            return 0;
        }
    }

    /**
     * Calculates the {@link TransformResult} based on the {@link ImageProxy} properties.
     */
    @NonNull
    public TransformResult calculate(@NonNull ImageProxy imageProxy) {
        // Retrieve the properties of the imageProxy.
        int rotationDegrees = rotationDegreesOf(imageProxy);
        // The matrix first maps the crop rect onto a rect of its rotated size at the origin. The
        // preConcat below then puts a normalized-to-buffer step in front, so inputs are normalized
        // coordinates rather than pixels.
        RectF cropRect = cropRectOf(imageProxy);

        // Map the crop rect onto its rotated size.
        Matrix sensorToViewport = TransformUtils.getRectToRect(cropRect,
                rotateRect(cropRect, rotationDegrees), rotationDegrees);

        // Prepend the normalized-to-buffer transform of the crop rect.
        sensorToViewport.preConcat(TransformUtils.getNormalizedToBuffer(imageProxy.getCropRect()));

        // The size always comes from the image's crop rect, whatever useCropRect and useRotation
        // are set to.
        return new TransformResult(sensorToViewport, TransformUtils.rectToSize(imageProxy.getCropRect()));
    }

    /**
     * Returns whether crop rect will be used in the calculation.
     */
    public boolean getUseCropRect() {
        return useCropRect;
    }

    /**
     * Returns whether rotation will be used in the calculation.
     */
    public boolean getUseRotation() {
        return useRotation;
    }

    /**
     * Sets if crop rect should be used.
     */
    public void setUseCropRect(boolean cropRect) {
        useCropRect = cropRect;
    }

    /**
     * Sets if rotation should be used.
     */
    public void setUseRotation(boolean rotation) {
        useRotation = rotation;
    }
}
