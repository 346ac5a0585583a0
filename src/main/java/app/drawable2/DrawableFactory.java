/*
 * Builds rectangular two-color gradient drawables, with either one corner radius for all corners
 * or separate radii per corner, and turns hex color strings into ARGB ints. When a color string
 * cannot be parsed, the white color resource is returned instead. The static methods share no
 * state.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;

public class DrawableFactory {

    /**
     * 获得一个渐变drawable
     *
     * @param radius      圆角半径
     * @param startColor  渐变的起始颜色
     * @param endColor    渐变的终止颜色
     * @param orientation 渐变的方向
     * @return drawable
     */
    public static Drawable createGradientDrawable(float radius, int startColor, int endColor, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColors(new int[]{startColor, endColor});
        drawable.setOrientation(orientation);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * 获得一个渐变drawable
     *
     * @param radiusArr   圆角半径
     * @param startColor  渐变的起始颜色
     * @param endColor    渐变的终止颜色
     * @param orientation 渐变的方向
     * @return drawable
     */
    public static Drawable createGradientDrawableWithRadii(float[] radiusArr, int startColor, int endColor, GradientDrawable.Orientation orientation) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColors(new int[]{startColor, endColor});
        drawable.setOrientation(orientation);
        // setCornerRadii takes 8 values, an x and a y radius for each corner from top-left
        // clockwise. Each radiusArr entry is used for both x and y, so radiusArr needs at least 4
        // entries. Example: {4,0,0,8} becomes {4,4,0,0,0,0,8,8}.
        float[] radius = new float[8];
        for (int i = 0; i < radius.length; i++) {
            radius[i] = radiusArr[i / 2];
        }
        drawable.setCornerRadii(radius);
        return drawable;
    }


    /**
     * 解析颜色，并返回十六进制颜色
     *
     * @param color 十六进制颜色字符串
     * @return 十六进制颜色
     */
    public static int parseColor(String color) {
        // Surrounding whitespace and one leading '#' are removed, so " #336699" and "336699" give
        // the same result.
        String cleanColor = color.trim();
        if (cleanColor.startsWith("#")) {
            cleanColor = cleanColor.substring(1);
        }

        long longColor;
        try {
            // Parsing into a long keeps 8-digit values such as FF336699 from going past the int
            // range. Non-hex or empty text goes to the catch.
            longColor = Long.parseLong(cleanColor, 16);
            // Six digits (RRGGBB) carry no alpha, so full opacity is ORed in: "336699" gives
            // 0xFF336699. Other lengths keep their digits as given, so "FFF" gives 0x00000FFF.
            if (cleanColor.length() == 6) {
                longColor |= 0x00000000ff000000;
            }
        } catch (Exception e) {
            return ResUtils.getColor(R.color.white);
        }

        // Only the low 32 bits survive the cast, so digits beyond the eighth are dropped.
        return (int) longColor;
    }

}
