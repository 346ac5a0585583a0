/*
 * Converts between dp and pixels, applies an alpha byte to a color, and measures text bounds,
 * using densities read once from ResUtils when the class loads.
 */
package app.util;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.core2.AppHolder;

public class DisplayUtils
{
    public static final float DENSITY = ResUtils.getDensity();
    public static final float SCALED_DENSITY = ResUtils.getScaledDensity();

	public static int dpToPx(float dp) {
		// Adding 0.5 before truncation rounds to nearest for positive values: 10 dp at density
		// 2.625 is 26.25, plus 0.5 gives 26.
		return (int) (dp * DENSITY + 0.5f);
	}

    public static int withAlpha(float alpha, int baseColor) {
        // Alpha is clamped to 0..255 and replaces the top byte: alpha 0.5 gives 127, so base
        // 0xFF336699 becomes 0x7F336699.
        int alphaValue = Math.min(255, Math.max(0, (int) (alpha * 255)));
        return (baseColor & 0xFFFFFF) + (alphaValue << 24);
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return ResUtils.getSystemMetrics();
    }

    public static int pxToDp(float px) {
        return (int) (px / DENSITY + 0.5f);
    }

    /**
     * @Description   计算长度，返回一个int类型数组界定，下标 0 为宽度距离，下标 1 为高度距离
     * @return int[]
     */
    public static int[] measureText(String str, int type, int fontSize) {
        int[] size = new int[2];

        Rect rect = new Rect();
        Paint mPaint = new Paint();
        // type is a TypedValue unit code such as sp or dp, converted with the current display
        // metrics.
        mPaint.setTextSize(TypedValue.applyDimension(type, fontSize, AppHolder.getContext().getResources().getDisplayMetrics()));
        // getTextBounds gives the tight glyph box, which can be narrower than the advance width
        // used when laying out text.
        mPaint.getTextBounds(str, 0, str.length(), rect);

        size[0] = rect.width();
        size[1] = rect.height();
        return size;
    }
}
