package bitmaps

import android.graphics.Bitmap
import kotlin.math.min
import kotlin.math.roundToInt

/** Scales bitmaps down to fit a box before they are encoded for upload. */
object BitmapScaler {

    /**
     * Returns [source] fitted inside [maxWidth] x [maxHeight] with its aspect ratio kept, then taken
     * to [percent] of that size; a bitmap already small enough at 100 percent comes back as is.
     * [filter] smooths the scaled pixels.
     */
    @JvmStatic
    fun scale(source: Bitmap, maxWidth: Int, maxHeight: Int, filter: Boolean, percent: Int): Bitmap {
        val fit = min(1f, min(maxWidth.toFloat() / source.width, maxHeight.toFloat() / source.height))
        val ratio = fit * percent / 100f
        if (ratio >= 1f) return source
        val width = (source.width * ratio).roundToInt().coerceAtLeast(1)
        val height = (source.height * ratio).roundToInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(source, width, height, filter)
    }
}
