package math

import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/** Rounding and clamping helpers (half rounds up, as kotlin.math does). */
object MathUtils {
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun roundToInt(value: Double): Int = value.roundToInt()
    @JvmStatic fun roundToLong(value: Float): Long = value.roundToLong()
    @JvmStatic fun roundToLong(value: Double): Long = value.roundToLong()
    @JvmStatic fun toRoundedInt(value: Float): Int = value.roundToInt()
    @JvmStatic fun ceilToInt(value: Float): Int = ceil(value).toInt()

    /** The value rounded to a whole pixel, kept as a float. */
    @JvmStatic fun roundToPixel(value: Float): Float = value.roundToInt().toFloat()

    @JvmStatic fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
