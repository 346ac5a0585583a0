package app.content.util

import android.graphics.Bitmap
import image.ImageInfo
import java.io.ByteArrayOutputStream

/**
 * 3 * 1024 * 1024 = 3,145,728 bytes, the target upper size of the compressed JPEG.
 */
const val maxBytes = 3 * 1024 * 1024

/**
 * 将图片进行JPEG压缩, 如果大小大于[maxBytes],
 * 逐步降低质量重新压缩, 直到大小不大于[maxBytes]或质量降到10
 */
fun Bitmap.toCompressedImage(): ImageInfo {
    val baos = ByteArrayOutputStream()
    var options = 100
    compress(Bitmap.CompressFormat.JPEG, options, baos)
    // Quality goes 100, 90, ..., 10, so there are at most ten passes; at quality 10 the loop stops
    // even if the output is still larger than maxBytes.
    while (baos.toByteArray().size > maxBytes && options > 10) {
        // Reset first, or the next attempt would be appended to the bytes of the previous one.
        baos.reset()
        options -= 10
        compress(Bitmap.CompressFormat.JPEG, options, baos)
    }
    val image = ImageInfo()
    image.setByteArray(baos.toByteArray())
    image.width = width
    image.height = height
    return image
}
