package screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.compose.runtime.r5_2;

import app.lang.Lazy;
import app.lang.LazyFactory;

import app.nullability.NotNull;

import app.unit.Dp;
import app.unit.TextUnits;

/**
 * Converts design sizes to pixels by scaling with the device's shortest screen side, read from the
 * system display metrics, so results do not depend on orientation.
 */
public final class ScreenDensity {

    @NotNull
    public static final Lazy density = LazyFactory.lazy(ScreenDensity::computeDensity);

    @NotNull
    public static final Lazy dpFactor = LazyFactory.lazy(ScreenDensity::computeDpFactor);

    @NotNull
    public static final Lazy sizeFactor = LazyFactory.lazy(ScreenDensity::computeSizeFactor);

    public static final float computeDensity() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.density;
    }

    public static final float computeSizeFactor() {
        DisplayMetrics widthMetrics = Resources.getSystem().getDisplayMetrics();
        int width = widthMetrics.widthPixels;
        DisplayMetrics heightMetrics = Resources.getSystem().getDisplayMetrics();
        // Example: 1080x2340 px at density 2.75 gives 1080 / 2.75 ≈ 392.7 dp, which lands in the
        // first band with factor 1.0.
        float minSideDp = (float)Math.min(width, heightMetrics.heightPixels) / getDensity();
        float factor;
        // Bands are tested in ascending order and are half-open, so exactly 500 dp already gets
        // 1.4806 and exactly 1200 dp gets 3.5556.
        if (minSideDp < (float)500) {
            factor = 1.0F;
        } else if (minSideDp < (float)900) {
            factor = 1.4806F;
        } else if (minSideDp < (float)1200) {
            factor = 2.6667F;
        } else {
            factor = 3.5556F;
        }

        return factor;
    }

    public static final float computeDpFactor() {
        DisplayMetrics widthMetrics = Resources.getSystem().getDisplayMetrics();
        int width = widthMetrics.widthPixels;
        DisplayMetrics heightMetrics = Resources.getSystem().getDisplayMetrics();
        float minSideDp = (float)Math.min(width, heightMetrics.heightPixels) / getDensity();
        // shortest screen side in dp relative to the 475dp design width
        float designWidth = 475.0F;
        // Example: 392.7 / 475 ≈ 0.83, so sizes shrink slightly on that screen and grow on
        // anything wider than 475 dp.
        return minSideDp / designWidth;
    }

    public static final float getDensity() {
        return ((Number)density.getValue()).floatValue();
    }

    /**
     * Scales by the continuous dpFactor, not by density. At factor 0.83, 10 gives Dp.of(8.3).
     */
    public static final float dpToPx(double dp) {
        float scaled = (float)(dp * (double)getDpFactor());
        return Dp.of(scaled);
    }

    public static final float dpToPx(float dp) {
        return Dp.of(dp * getDpFactor());
    }

    public static final float dpToPx(int dp) {
        return Dp.of((float)dp * getDpFactor());
    }

    @r5_2
    public static void consumeDp(double dp) {
    }

    @r5_2
    public static void consumeDp(float dp) {
    }

    @r5_2
    public static void consumeDp(int dp) {
    }

    /**
     * Text uses the stepped sizeFactor instead of dpFactor, so it changes size only at the 500,
     * 900 and 1200 dp boundaries.
     */
    public static final float spToPx(double sp) {
        float scaled = (float)(sp * (double)getSizeFactor());
        return Dp.of(scaled);
    }

    public static final float spToPx(float sp) {
        return Dp.of(sp * getSizeFactor());
    }

    public static final float spToPx(int sp) {
        return Dp.of((float)sp * getSizeFactor());
    }

    @r5_2
    public static void consumeSp(double sp) {
    }

    @r5_2
    public static void consumeSp(int sp) {
    }

    public static final float getDpFactor() {
        return ((Number)dpFactor.getValue()).floatValue();
    }

    public static final float getSizeFactor() {
        return ((Number)sizeFactor.getValue()).floatValue();
    }

    /**
     * Same dpFactor scaling as dpToPx, but the result is wrapped by TextUnits.sp as a long.
     */
    public static final long dpToLong(double dp) {
        return TextUnits.sp(dp * (double)getDpFactor());
    }

    public static final long dpToLong(float dp) {
        return TextUnits.sp(dp * getDpFactor());
    }

    public static final long dpToLong(int dp) {
        return TextUnits.sp((float)dp * getDpFactor());
    }

    @r5_2
    public static void consumeLong(double dp) {
    }

    @r5_2
    public static void consumeLong(float dp) {
    }

    @r5_2
    public static void consumeLong(int dp) {
    }
}
