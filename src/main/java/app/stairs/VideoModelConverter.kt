package app.stairs

import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem

/**
 * 转换成为视频播放页可以使用的model
 */
fun VideoItem3.convert2VideoModel(isChecked: Boolean = false): VideoPlayerItem {
    // A null video leaves id, title, duration and cover null; isChecked sets hasNext (every item
    // but the playlist's last).
    return VideoPlayerItem(
        id = this.video?.id,
        title = this.video?.title,
        duration = this.video?.duration,
        cover = this.video?.cover,
        hasNext = isChecked,
        selected = this.selected
    )
}
