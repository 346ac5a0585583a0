/*
 * Sealed crop-shape options holding output pixel size, both defaulting to 720 by 720. Serializable
 * lets them travel in an Intent or Bundle. Round adds a radius.
 */
package com.brimemex.dls.marble.moudle.imagepicker

import java.io.Serializable

sealed class ImageCropStyle(val outWidth: Int, val outHeight: Int) : Serializable {

    /**
     * Mutable, so each instance can change its margin after construction.
     */
    var shapeMargin = 50

    class Round(
        outWidth: Int = 720,
        outHeight: Int = 720,
        val radius: Float
    ) : ImageCropStyle(outWidth, outHeight)

    class Circle(
        outWidth: Int = 720,
        outHeight: Int = 720,
    ) : ImageCropStyle(outWidth, outHeight)

}
