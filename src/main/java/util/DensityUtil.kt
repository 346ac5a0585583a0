package util

import app.util.ResUtils

/** dp / px / sp conversions at the display density. */
object DensityUtil {
    /** dp to whole pixels, rounded. */
    @JvmStatic fun dp2px(dp: Number): Int = ResUtils.roundDpToPx(dp.toFloat())

    @JvmStatic fun dpToPx(dp: Float): Int = ResUtils.roundDpToPx(dp)

    /** px to sp at the font scale. */
    @JvmStatic fun px2sp(px: Float): Float = px / ResUtils.getScaledDensity()
}
