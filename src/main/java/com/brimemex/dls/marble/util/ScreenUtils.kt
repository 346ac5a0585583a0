package com.brimemex.dls.marble.util

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever

object ScreenUtils {
    /**
     * Width and height, in pixels, of the image or video at path; {0, 0} when it cannot be read.
     * Images are measured without decoding their pixels; other files are read as video.
     */
    @JvmStatic
    fun getMediaSize(path: String?): IntArray {
        if (path.isNullOrEmpty()) return intArrayOf(0, 0)
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth > 0 && options.outHeight > 0) {
            return intArrayOf(options.outWidth, options.outHeight)
        }
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toIntOrNull() ?: 0
            if (rotation == 90 || rotation == 270) intArrayOf(height, width) else intArrayOf(width, height)
        } catch (e: RuntimeException) {
            intArrayOf(0, 0)
        } finally {
            retriever.release()
        }
    }
}
