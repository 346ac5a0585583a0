/*
 * Finds the album video whose id equals the detail's id, flags it selected and returns its index,
 * else 0.
 */
package app.videodisplay.album

import app.album.data.ContentDetail

/**
 * @Description : 视频选集的工具类
 */
fun ContentDetail.selectCurrentVideo(): Int {
    val videos = albumInfo?.videos ?: return 0
    videos.forEachIndexed { index, item ->
        if (id == item.id) {
            videos[index].isSelected = true
            return index
        }
    }
    return 0
}
