package marble.utils;

import android.widget.ImageView;

/** Checks for the zoomable photo view's settings. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Throws unless minZoom < midZoom < maxZoom. */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        } else if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /** MATRIX is not supported: the view always draws with its own matrix. */
    public static boolean isSupportedScaleType(ImageView.ScaleType scaleType) {
        return scaleType != null && scaleType != ImageView.ScaleType.MATRIX;
    }
}
