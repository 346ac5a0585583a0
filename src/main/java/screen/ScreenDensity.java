/*
 * Derives screen-size scale factors from the system display metrics once, when the class is first
 * used, and converts design sizes with them for Compose. density is read first, and dpFactor and
 * sizeFactor both divide the shorter screen side by it. The dpToPx and dpToLong overloads scale by
 * the continuous dpFactor and wrap the result as a Dp value or a packed sp TextUnit. spToPx scales
 * by the stepped sizeFactor instead.
 */
package screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.compose.runtime.Stable;
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class ScreenDensity {

    // Read once, when the class is first used; density comes first, the factors read it.
    public static final float density = computeDensity();

    /**
     * If this field moved above density, getDensity would still return 0 here, and the division
     * would give Infinity instead of a factor.
     */
    public static final float dpFactor = computeDpFactor();

    public static final float sizeFactor = computeSizeFactor();

    public static final float computeDensity() {
        // Resources.getSystem() gives the device's metrics, not those of any Activity or app
        // configuration.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.density;
    }

    public static final float computeSizeFactor() {
        DisplayMetrics widthMetrics = Resources.getSystem().getDisplayMetrics();
        int width = widthMetrics.widthPixels;
        DisplayMetrics heightMetrics = Resources.getSystem().getDisplayMetrics();
        // Taking the shorter side gives the same result in portrait and landscape.
        float minSideDp = (float)Math.min(width, heightMetrics.heightPixels) / getDensity();
        float factor;
        // Example: 1080 by 2340 px at density 2.75 gives 392.7 dp, below 500, so the factor is
        // 1.0. 1600 by 2560 px at density 2.0 gives 800 dp and a factor of 1.4806.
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
        // Unlike sizeFactor, this factor is continuous. The 392.7 dp phone above gives about
        // 0.827, and a 475 dp side gives exactly 1.
        return minSideDp / designWidth;
    }

    public static final float getDensity() {
        return density;
    }

    /**
     * Scales by the continuous dpFactor, not by density. At factor 0.83, 10 gives 8.3 dp.
     */
    public static final float dpToPx(double dp) {
        // The multiply is done in double and then narrowed to float before it becomes a Dp.
        float scaled = (float)(dp * (double)getDpFactor());
        return DpKt.getDp(scaled);
    }

    public static final float dpToPx(float dp) {
        return DpKt.getDp(dp * getDpFactor());
    }

    public static final float dpToPx(int dp) {
        return DpKt.getDp((float)dp * getDpFactor());
    }

    @Stable
    public static void consumeDp(double dp) {
    }

    @Stable
    public static void consumeDp(float dp) {
    }

    @Stable
    public static void consumeDp(int dp) {
    }

    public static final float spToPx(double sp) {
        // Text sizes scale in steps: 14 at factor 1.4806 gives about 20.7. The result is a Dp, not
        // a TextUnit.
        float scaled = (float)(sp * (double)getSizeFactor());
        return DpKt.getDp(scaled);
    }

    public static final float spToPx(float sp) {
        return DpKt.getDp(sp * getSizeFactor());
    }

    public static final float spToPx(int sp) {
        return DpKt.getDp((float)sp * getSizeFactor());
    }

    @Stable
    public static void consumeSp(double sp) {
    }

    @Stable
    public static void consumeSp(int sp) {
    }

    public static final float getDpFactor() {
        return dpFactor;
    }

    public static final float getSizeFactor() {
        return sizeFactor;
    }

    /** The names the Compose screens read the design scale by: all are the dpFactor. */
    public static float dpFactor() { return dpFactor; }
    public static float scale() { return dpFactor; }
    public static float factor() { return dpFactor; }
    public static float screenScale() { return dpFactor; }
    public static float contentScale() { return dpFactor; }
    public static float layoutScale() { return dpFactor; }
    public static float sizeScale() { return dpFactor; }
    public static float marginScale() { return dpFactor; }
    public static float iconScale() { return dpFactor; }
    public static float buttonScale() { return dpFactor; }
    public static float widthScale() { return dpFactor; }
    public static float iconDpFactor() { return dpFactor; }
    public static float altScale() { return dpFactor; }

    /** The stepped text factor. */
    public static float sizeFactor() { return sizeFactor; }

    /**
     * Same dpFactor scaling as dpToPx, but the result is an sp TextUnit, packed in a long.
     */
    public static final long dpToLong(double dp) {
        // Example: 14 at a dpFactor of 0.827 gives an sp TextUnit of about 11.6.
        return TextUnitKt.getSp(dp * (double)getDpFactor());
    }

    public static final long dpToLong(float dp) {
        return TextUnitKt.getSp(dp * getDpFactor());
    }

    public static final long dpToLong(int dp) {
        return TextUnitKt.getSp((float)dp * getDpFactor());
    }

    @Stable
    public static void consumeLong(double dp) {
    }

    @Stable
    public static void consumeLong(float dp) {
    }

    @Stable
    public static void consumeLong(int dp) {
    }
}
