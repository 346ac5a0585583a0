/*
 * Builds a TransVideoInfo from an ItemPage by converting each list entry, leaving itemNumber and
 * playTimes null.
 */
package app.album.data

fun ItemPage.getConvert2TransVideoInfo(): TransVideoInfo {
    val transVideos: List<TransVideo>? = this.list?.map { VideoConverter.convert2TransVideo(it) }
    return TransVideoInfo(this.title, transVideos)
}
