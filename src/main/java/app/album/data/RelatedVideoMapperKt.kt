/*
 * Turns an album detail into a TransVideoInfo, converting each video with VideoConverter and
 * copying title, itemNumber and playTimes.
 */
package app.album.data

fun AlbumDetail.getConvert2TransVideoInfo(): TransVideoInfo {
    // A null videos list stays null here instead of becoming empty.
    val transVideos: List<TransVideo>? =
        this.videos?.map { VideoConverter.convert2TransVideo(it) }
    return TransVideoInfo(this.title, transVideos, this.itemNumber, this.playTimes)
}
