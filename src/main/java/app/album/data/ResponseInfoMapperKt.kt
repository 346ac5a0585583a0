/*
 * Builds a TransVideoInfo from recommended albums, converting each list entry and leaving
 * itemNumber and playTimes null.
 */
package app.album.data

fun ContentDetail.RecommendAlbums.getConvert2TransVideoInfo(): TransVideoInfo {
    // The !! throws if any entry is null.
    val transVideos: List<TransVideo>? = this.list?.map { VideoConverter.convert2TransVideo(it!!) }
    return TransVideoInfo(this.title, transVideos)
}
