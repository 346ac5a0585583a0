package app.common.util

import android.content.Context
import app.util.ResUtils

/**
 * dp/sp to pixel conversions. The forms without a Context use the application's display metrics.
 */
object DensityUtils {

    fun dpToPx(dp: Float): Float = ResUtils.dpToPx(dp)

    fun dpToPxInt(dp: Float): Int = ResUtils.dpToPxInt(dp)

    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    /** Rounded to the nearest pixel. */
    fun dp2px(dp: Float): Int = ResUtils.roundDpToPx(dp)

    fun dp2px(context: Context, dp: Float): Int = (dpToPx(context, dp) + 0.5f).toInt()

    fun spToPx(sp: Float): Float = ResUtils.spToPx(sp)

    fun spToPx(context: Context, sp: Float): Int =
        (sp * context.resources.displayMetrics.scaledDensity + 0.5f).toInt()

    fun getColor(resId: Int): Int = ResUtils.getColor(resId)
}

/** This many dp in pixels, rounded. */
fun Int.dip(): Int = ResUtils.roundDpToPx(toFloat())
