package transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.image.BitmapBlurUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs the image by [radius] pixels after scaling it down by
 * [sampling] (a larger sampling blurs more for less work).
 */
class BlurTransformation(private val radius: Int, private val sampling: Int = 1) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val sample = sampling.coerceAtLeast(1)
        val width = (toTransform.width / sample).coerceAtLeast(1)
        val height = (toTransform.height / sample).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / sample, 1f / sample)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        return BitmapBlurUtils.blur(bitmap, radius, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("transform.BlurTransformation($radius,$sampling)".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = "transform.BlurTransformation".hashCode() + radius * 1000 + sampling * 10
}
