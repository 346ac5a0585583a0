package app.imageurl

import image3.ImageUrlBuilder

object ImageUrlUtils {
    /** The image URL asking the image host for a picture of this size, centre-cropped when centerCrop. */
    @JvmStatic
    fun buildCropUrl(url: String?, width: Int, height: Int, centerCrop: Boolean): String =
        ImageUrlBuilder.from(url).width(width).height(height).crop(centerCrop).build()
}

fun buildCropUrl(url: String?, width: Int, height: Int, centerCrop: Boolean): String =
    ImageUrlUtils.buildCropUrl(url, width, height, centerCrop)
