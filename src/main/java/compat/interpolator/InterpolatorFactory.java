/*
 * Creates platform PathInterpolator instances for a quadratic curve, a cubic curve or an arbitrary
 * Path. Each public method forwards to the matching method in Api21Impl, which is marked as
 * needing API 21, so the PathInterpolator references stay inside that nested class.
 */
package compat.interpolator;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class InterpolatorFactory {
    /**
     * The curve runs from (0,0) to (1,1) with (x, y) as its single control point.
     */
    public @NonNull static Interpolator quadInterpolator(float x, float y) {
        return Api21Impl.quadInterpolator(x, y);
    }

    /**
     * The two control points shape a cubic curve whose ends are fixed at (0,0) and (1,1).
     */
    public @NonNull static Interpolator cubicInterpolator(float controlX1, float controlY1,
                                                   float controlX2, float controlY2) {
        return Api21Impl.cubicInterpolator(controlX1, controlY1, controlX2, controlY2);
    }

    /**
     * PathInterpolator throws IllegalArgumentException unless the path starts at (0,0), ends at
     * (1,1) and never moves back in x.
     */
    public @NonNull static Interpolator pathInterpolator(@NonNull Path path) {
        return Api21Impl.pathInterpolator(path);
    }

    @RequiresApi(21)
    public static class Api21Impl {
        /**
         * DoNotInline asks code shrinkers to keep these calls in their own methods, so the API 21
         * references are not folded into callers.
         */
        @DoNotInline
        public static Interpolator quadInterpolator(float x, float y) {
            return new PathInterpolator(x, y);
        }

        @DoNotInline
        public static Interpolator cubicInterpolator(float controlX1, float controlY1,
                                                     float controlX2, float controlY2) {
            return new PathInterpolator(controlX1, controlY1, controlX2, controlY2);
        }

        @DoNotInline
        public static Interpolator pathInterpolator(Path path) {
            return new PathInterpolator(path);
        }
    }
}
