package util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.core2.AppHolder
import app.util.BarUtils

/** Screen sizes in pixels, from the given context's display metrics or the app's. */
object ScreenUtils {

    private fun metrics(context: Context?): DisplayMetrics =
        (context ?: AppHolder.getContext()).resources.displayMetrics

    @JvmStatic @JvmOverloads
    fun getScreenWidth(context: Context? = null): Int = metrics(context).widthPixels

    @JvmStatic @JvmOverloads
    fun getScreenHeight(context: Context? = null): Int = metrics(context).heightPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getScreenShortSide(): Int = BarUtils.getScreenShortSide()

    @JvmStatic
    fun getScreenLongSide(): Int = BarUtils.getScreenLongSide()

    /** The full display height, system bars included. */
    @JvmStatic
    fun getRealScreenHeight(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            wm.currentWindowMetrics.bounds.height()
        } else {
            val real = DisplayMetrics()
            @Suppress("DEPRECATION")
            (if (context is Activity) context.windowManager else wm).defaultDisplay.getRealMetrics(real)
            real.heightPixels
        }
    }

    @JvmStatic
    fun setViewHeight(view: View, height: Int) {
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}

/** The shorter side of the screen in pixels. */
val screenShortSide: Int get() = BarUtils.getScreenShortSide()
