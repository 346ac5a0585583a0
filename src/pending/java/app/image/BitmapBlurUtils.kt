package app.image

import android.graphics.Bitmap

object BitmapBlurUtils {

    /**
     * Blurs [source] with a box blur of [radius] pixels, run twice in each direction (close to a
     * Gaussian). With [canReuseInBitmap] the (mutable) source is blurred in place; otherwise a
     * copy is. A radius below 1 returns the bitmap unblurred.
     */
    @JvmStatic
    fun blur(source: Bitmap, radius: Int, canReuseInBitmap: Boolean): Bitmap {
        val bitmap = if (canReuseInBitmap && source.isMutable) source
        else source.copy(source.config ?: Bitmap.Config.ARGB_8888, true)
        if (radius < 1) return bitmap
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val buffer = IntArray(w * h)
        repeat(2) {
            boxPass(pixels, buffer, w, h, radius, horizontal = true)
            boxPass(buffer, pixels, w, h, radius, horizontal = false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
        return bitmap
    }

    /** One box-blur pass over rows (horizontal) or columns, from [src] into [dst]. */
    private fun boxPass(src: IntArray, dst: IntArray, w: Int, h: Int, r: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val len = if (horizontal) w else h
        for (line in 0 until lines) {
            fun index(i: Int) = if (horizontal) line * w + i else i * w + line
            var a = 0; var red = 0; var g = 0; var b = 0
            // Window [i - r, i + r], edges clamped.
            for (k in -r..r) {
                val p = src[index(k.coerceIn(0, len - 1))]
                a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
            }
            val size = 2 * r + 1
            for (i in 0 until len) {
                dst[index(i)] = ((a / size) shl 24) or ((red / size) shl 16) or ((g / size) shl 8) or (b / size)
                val out = src[index((i - r).coerceIn(0, len - 1))]
                val inn = src[index((i + r + 1).coerceIn(0, len - 1))]
                a += (inn ushr 24) - (out ushr 24)
                red += ((inn shr 16) and 0xFF) - ((out shr 16) and 0xFF)
                g += ((inn shr 8) and 0xFF) - ((out shr 8) and 0xFF)
                b += (inn and 0xFF) - (out and 0xFF)
            }
        }
    }
}
