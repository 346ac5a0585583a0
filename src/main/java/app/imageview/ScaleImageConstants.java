/*
 * Integer codes for orientation, pan mode, easing, scale type, change origin and zoom style, plus
 * lists that group the accepted codes of several groups so a value can be checked with contains().
 * Each list comes from Arrays.asList, so it is fixed-size: set works, but add and remove throw.
 */
package app.imageview;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.Arrays;
import java.util.List;

/**
 * Holds the constants used in SubsamplingScaleImageView
 */
public class ScaleImageConstants {
    // Orientation settings
    public static final int ORIENTATION_0 = 0;
    public static final int ORIENTATION_90 = 90;
    public static final int ORIENTATION_180 = 180;
    public static final int ORIENTATION_270 = 270;
    /**
     * This is the only negative orientation code, so it cannot clash with a degree value.
     */
    public static final int ORIENTATION_USE_EXIF = -1;
    public static final List<Integer> ORIENTATIONS_ALL =
            Arrays.asList(ORIENTATION_0, ORIENTATION_90, ORIENTATION_180, ORIENTATION_270,
                    ORIENTATION_USE_EXIF);

    // Pan modes
    public static final int PAN_MODE_INSIDE = 1;
    public static final int PAN_MODE_OUTSIDE = 2;
    public static final int PAN_MODE_CENTER = 3;
    public static final List<Integer> PAN_MODES = Arrays.asList(PAN_MODE_INSIDE, PAN_MODE_OUTSIDE,
            PAN_MODE_CENTER);

    // Easing modes
    public static final int EASE_OUT_MODE = 1;
    public static final int EASE_IN_OUT_MODE = 2;

    // Scale types
    public static final int SCALE_TYPE_START = 1;
    public static final int SCALE_TYPE_CENTER_CROP = 2;
    public static final int SCALE_TYPE_CUSTOM = 3;
    public static final int SCALE_TYPE_EXTRA = 4;

    // Origins of a state change
    public static final int ORIGIN_ANIM = 1;
    public static final int ORIGIN_TOUCH = 2;
    public static final int ORIGIN_FLING = 3;
    public static final int ORIGIN_DOUBLE_TAP_ZOOM = 4;

    // Zoom styles
    public static final int ZOOM_STYLE_FOCUS_CENTER = 1;
    public static final int ZOOM_STYLE_FOCUS_POINT = 2;
    public static final int ZOOM_STYLE_FIXED = 3;
    public static final List<Integer> ZOOM_STYLES = Arrays.asList(ZOOM_STYLE_FOCUS_CENTER,
            ZOOM_STYLE_FOCUS_POINT, ZOOM_STYLE_FIXED);

    /**
     * ORIGINS places ORIGIN_TOUCH before ORIGIN_ANIM, so list index does not follow the numeric
     * codes; for example, index 0 holds 2.
     */
    public static final List<Integer> ORIGINS = Arrays.asList(ORIGIN_TOUCH, ORIGIN_ANIM, ORIGIN_FLING,
            ORIGIN_DOUBLE_TAP_ZOOM);
    public static final List<Integer> EASE_MODES = Arrays.asList(EASE_IN_OUT_MODE, EASE_OUT_MODE);
    /**
     * TAG is the simple name of SubsamplingScaleImageView, not of this class.
     */
    public static final String TAG = SubsamplingScaleImageView.class
            .getSimpleName();

}
