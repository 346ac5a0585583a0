/*
 * Builds a TransVideoInfo from a related video list, converting each entry and leaving the count
 * fields null.
 */
package app.album.data

fun ContentDetail.RelatedVideoList.getConvert2TransVideoInfo(): TransVideoInfo {
    val transVideos: List<TransVideo>? = this.videoList?.map {
        // A null entry throws through the !!.
        VideoConverter.convert2TransVideo(
            it!!
        )
    }
    return TransVideoInfo(this.title, transVideos)
}
