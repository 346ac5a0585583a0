package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.core2.AppHolder;

/**
 * Resources of the application context: strings, colors, drawables, assets, and dp/sp to pixel
 * conversion by the screen density.
 */
public class ResUtils {

    private static Context context() {
        return AppHolder.getContext();
    }

    private static Resources resources() {
        return context().getResources();
    }

    public static String getString(int resId) {
        return resources().getString(resId);
    }

    public static String getFormattedString(int resId, Object... formatArgs) {
        return resources().getString(resId, formatArgs);
    }

    public static String[] getStrings(int... resIds) {
        String[] strings = new String[resIds.length];
        for (int i = 0; i < resIds.length; i++) {
            strings[i] = getString(resIds[i]);
        }
        return strings;
    }

    public static String[] getStringArray(int resId) {
        return resources().getStringArray(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    /** A rectangle filled with color, its corners rounded by radiusDp dp. */
    public static Drawable createRoundRectDrawable(int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dpToPx(radiusDp));
        return drawable;
    }

    public static Bitmap getBitmap(int resId) {
        return drawableToBitmap(getDrawable(resId));
    }

    /**
     * A BitmapDrawable gives its own bitmap; any other drawable is drawn into a new bitmap of its
     * intrinsic size (1x1 when it has none).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The whole asset file as UTF-8 text, or null when it cannot be read.
     */
    public static String readAssetFile(String fileName) {
        try (InputStream in = context().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static DisplayMetrics getSystemMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float getDensity() {
        return resources().getDisplayMetrics().density;
    }

    public static float getScaledDensity() {
        return resources().getDisplayMetrics().scaledDensity;
    }

    public static float dpToPx(float dp) {
        return dp * getDensity();
    }

    public static int dpToPxInt(float dp) {
        return (int) dpToPx(dp);
    }

    public static int roundDpToPx(float dp) {
        return Math.round(dpToPx(dp));
    }

    public static float spToPx(float sp) {
        return sp * getScaledDensity();
    }

    public static int getScreenWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return resources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenShortSide() {
        return BarUtils.getScreenShortSide();
    }

    public static int getScreenLongSide() {
        return BarUtils.getScreenLongSide();
    }

    public static int getCachedNavigationBarHeight() {
        return BarUtils.getCachedNavigationBarHeight();
    }
}
