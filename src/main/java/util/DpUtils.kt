@file:JvmName("DpUtils")

package util

import android.content.Context
import app.util.ResUtils

/** dp to px at the display density, unrounded. */
fun dpToPx(dp: Float): Float = ResUtils.dpToPx(dp)

/** dp to px at the display density, rounded to the nearest pixel. */
fun Number.dpToPx(): Int = ResUtils.roundDpToPx(toFloat())

/** dp to px at the display density, truncated. */
fun dpToPxInt(dp: Float): Int = ResUtils.dpToPxInt(dp)

@JvmName("floatDpToPxInt")
fun Float.dpToPxInt(): Int = ResUtils.dpToPxInt(this)

/** dp to px at the display density, rounded to the nearest pixel. */
fun roundDpToPx(dp: Float): Int = ResUtils.roundDpToPx(dp)

@JvmName("floatRoundDpToPx")
fun Float.roundDpToPx(): Int = ResUtils.roundDpToPx(this)

/** dp to px at this context's density, rounded to the nearest pixel. */
fun Context.dp(dp: Float): Int = Math.round(dp * resources.displayMetrics.density)
