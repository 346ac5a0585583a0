/*
 * Wraps a picked photo's content uri, width and height in a MediaItem, with 0 in the first and
 * last fields.
 */
package app.content.util

import app.media2.MediaItem
import com.brimemex.dls.marble.moudle.imagepicker.bean.PhotoInfo

fun PhotoInfo.toUploadInfo(): MediaItem =
    MediaItem(0, contentUri, width, height, 0)
