/*
 * Static helpers that read system bar and screen sizes and change a window's status and navigation
 * bar colors, icon tint and layout flags. Sizes are cached in public static fields: the getters
 * fill them lazily from resources or display metrics, and the setters store values measured
 * elsewhere, which the cached getters then return. The appearance methods mostly add
 * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS before setting a bar color, or OR in or mask bits of the decor
 * view's system UI visibility so that other bits are kept. setStatusBarColorCompat and
 * makeStatusBarTransparentLight instead replace the whole visibility value.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

import app.annotation2.NonNull;
import app.core2.AppHolder;

/**
 * Bar tool class.
 */
public class BarUtils {
    /**
     * Cached status bar height in pixels; 0 or less means not yet known, so getStatusBarHeight
     * looks it up again.
     */
    public static int statusBarHeight;
    /**
     * Filled only through setNavigationBarHeight in this class; it stays 0 until that is called.
     */
    public static int navigationBarHeight;
    /**
     * Cached longer and shorter screen sides in pixels, filled on the first call to their getters.
     */
    public static int screenLongSide;
    public static int screenShortSide;

    /**
     * Returns whatever setNavigationBarHeight last stored, without querying resources.
     */
    public static int getCachedNavigationBarHeight() {
        return navigationBarHeight;
    }

    /**
     * Get navigation bar height.
     */
    public static int getNavigationBarHeight(Context context) {
        // Queries the platform dimension on every call; the result is not stored in
        // navigationBarHeight.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height","dimen", "android");

        return resources.getDimensionPixelSize(resourceId);
    }

    public static int getScreenLongSide() {
        // Computed once from the application context's display metrics. Taking the max makes it
        // independent of orientation, e.g. 1080 x 2340 gives 2340 in portrait and landscape alike.
        if (screenLongSide <= 0) {
            DisplayMetrics metrics = AppHolder.getContext().getResources().getDisplayMetrics();

            screenLongSide = Math.max(metrics.heightPixels, metrics.widthPixels);
        }

        return screenLongSide;
    }

    public static int getScreenShortSide() {
        // Same as the long side but with min, so 1080 x 2340 gives 1080 in either orientation.
        if (screenShortSide <= 0) {
            DisplayMetrics metrics = AppHolder.getContext().getResources().getDisplayMetrics();

            screenShortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        }

        return screenShortSide;
    }

    /**
     * Get cached status bar height.
     *
     * @return Status bar height (In pixel).
     */
    public static int getCachedStatusBarHeight() {
        // Returns 0 until getStatusBarHeight or setStatusBarHeight has stored a positive value.
        return statusBarHeight;
    }

    /**
     * Get status bar height.
     *
     * @param context
     * @return Status bar height (In pixel).
     */
    public static int getStatusBarHeight(Context context) {
        // Queries only when nothing positive is cached: first the public framework dimen, then a
        // reflective read of the internal dimen class.
        if (statusBarHeight <= 0) {
            int result = 0;
            int resourceId = context.getResources().getIdentifier("status_bar_height",
                    "dimen", "android");

            // getIdentifier returns 0 when the resource does not exist, so result stays 0 and the
            // fallback below runs.
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }

            if (result > 0) {
                statusBarHeight = result;
                return result;
            }

            // The internal R$dimen field holds a resource id, which is read as an Object, turned
            // to a string and parsed back to an int. Any failure is printed and leaves
            // statusBarHeight at its previous value, so the method can return 0.
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                resourceId = Integer.parseInt(clazz.getField("status_bar_height")
                        .get(object).toString());
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return statusBarHeight;
    }

    /**
     * Return whether the navigation bar visible.
     *
     * @param context The context.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean hasNavigationBar(Context context) {
        Resources resources = context.getResources();
        // Starts from the framework's config_showNavigationBar flag, and stays false when that
        // resource is missing.
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = false;

        if (resourceId > 0) {
            hasNavigationBar = resources.getBoolean(resourceId);
        }

        try {
            // SystemProperties is hidden API, so it is reached by reflection; get is static, so
            // the receiver passed to invoke is ignored. Values other than 1 or 0 leave the
            // resource answer in place.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method method = clazz.getMethod("get", String.class);
            String result = (String) method.invoke(clazz, "qemu.hw.mainkeys");

            // the emulator property overrides the resource setting
            if ("1".equals(result)) {
                hasNavigationBar = false;
            } else if ("0".equals(result)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // A reflection failure is printed and the resource-based answer is returned unchanged.
            e.printStackTrace();
        }

        return hasNavigationBar;
    }

    /**
     * Return whether the layout is set to fullscreen.
     *
     * @param window The window.
     * @return
     */
    public static boolean isFullScreen(Window window) {
        // Tests only the layout-fullscreen bit of the decor view, i.e. whether content is laid out
        // under the status bar, not whether the bar is hidden.
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                != 0;
    }

    /**
     * Keep the screen on.
     *
     * @param window The window.
     */
    public static void keepScreenOn(Window window) {
        // Holds only while this window is shown; allowScreenOff clears the same flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Allow the screen to turn off.
     *
     * @param window The window.
     */
    public static void allowScreenOff(Window window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Clear the navigation bar light icons.
     *
     * @param window The window.
     */
    public static void clearNavigationBarLightIcons(Window window) {
        // Below API 26 the light navigation bar flag does not exist, so the bar is made
        // transparent instead. From 26 on, only that flag bit is cleared and the other visibility
        // bits are kept.
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt < Build.VERSION_CODES.O) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (sdkInt >= Build.VERSION_CODES.O) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * Clear the status bar light icons.
     *
     * @param window The window.
     */
    public static void clearStatusBarLightIcons(Window window) {
        // Same split as the navigation variant, at API 23, where the light status bar flag
        // appears.
        int sdkInt = Build.VERSION.SDK_INT;

        if (sdkInt < Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Set the navigation bar light icons.
     *
     * @param window The window.
     */
    public static void setNavigationBarLightIcons(Window window) {
        int sdkInt = Build.VERSION.SDK_INT;

        // Below API 26 dark icons cannot be requested, so the bar background is tinted with a
        // fixed ARGB color instead. On newer releases the light navigation flag is OR-ed in.
        if (sdkInt < Build.VERSION_CODES.O) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setNavigationBarColor(0x30000000);
        } else if (sdkInt >= Build.VERSION_CODES.O) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * Set the status bar light icons.
     *
     * @param window The window.
     */
    public static void setStatusBarLightIcons(Window window) {
        int sdkInt = Build.VERSION.SDK_INT;

        // Same scheme at API 23: a fixed tint on older releases, the light status bar flag on
        // newer ones.
        if (sdkInt < Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x30000000);
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Set the color of navigation bar.
     *
     * @param window The window.
     */
    public static void setNavigationBarColor(Window window, int color) {
        // A bar color is drawn only while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is on, so the flag is
        // added before the color is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    public static void setNavigationBarHeight(int height) {
        // Stores a height measured by the caller, for getCachedNavigationBarHeight.
        navigationBarHeight = height;
    }

    /**
     * Set the color of status bar.
     *
     * @param window The window.
     * @param color  The color.
     */
    public static void setStatusBarColor(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Set the color for status bar compat.
     *
     * @param window The window.
     * @param color  The color.
     */
    public static void setStatusBarColorCompat(Window window, int color) {
        // Replaces the whole visibility value, dropping light-icon or other bits set before, so
        // content lays out under both bars.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The translucent flags must be cleared, or the color passed to setStatusBarColor is not
        // applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setStatusBarHeight(int height) {
        // Overrides the cache, so a positive value here stops getStatusBarHeight from querying
        // resources.
        statusBarHeight = height;
    }

    public static void makeNavigationBarTransparent(@NonNull Window window) {
        // Passes 0, which as a color int equals Color.TRANSPARENT.
        setNavigationBarTransparent(window, 0);
    }

    public static void setNavigationBarTransparent(@NonNull Window window, int navigationBarColor) {
        // 设置底部虚拟键盘的背景色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(navigationBarColor);

        View decorView = window.getDecorView();
        // Layout-stable plus hide-navigation lets content extend behind the navigation bar while
        // insets stay fixed; the OR keeps existing bits.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
    }

    /**
     * Set transparent status bar.
     * @param window
     */
    public static void makeStatusBarTransparentLight(Window window) {
        // Does nothing below API 23. On newer releases it overwrites the visibility with just
        // these two flags, so earlier bits are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public static void makeStatusBarTransparent(Window window) {
        int vis;
        int sdkInt = Build.VERSION.SDK_INT;

        // Bits are OR-ed in, so earlier flags survive. The value is read again before the second
        // change so that the first change is not lost.
        vis = window.getDecorView().getSystemUiVisibility();
        window.getDecorView().setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // Dark status bar icons are requested only from API 23, where the light status bar flag
        // exists.
        if (sdkInt >= Build.VERSION_CODES.M) {
            vis = window.getDecorView().getSystemUiVisibility();
            window.getDecorView().setSystemUiVisibility(vis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void makeStatusBarTranslucent(Window window) {
        // Only sets light status bar icons, or the fixed tint below API 23; no translucent window
        // flag is set.
        setStatusBarLightIcons(window);
    }

}
