package transformation

import android.content.Context
import android.graphics.Bitmap
import app.image.BitmapBlurUtils
import coil.size.Size
import coil.transform.Transformation

/**
 * Coil transformation that blurs the image by [radius] pixels, for devices where Modifier.blur has
 * no effect (below Android 12). The input is copied, never blurred in place.
 */
class BlurTransformation(context: Context, private val radius: Float) : Transformation {

    override val cacheKey: String = "transformation.BlurTransformation($radius)"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap =
        BitmapBlurUtils.blur(input, radius.toInt(), false)
}
