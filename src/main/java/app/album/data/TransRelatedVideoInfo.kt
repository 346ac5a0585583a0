/*
 * Same fields as TransVideoInfo, all nullable and null by default.
 */
package app.album.data

data class TransRelatedVideoInfo(
    var title: String? = null,
    var videos: List<TransVideo>? = null,
    var itemNumber: Int? = null,
    var playTimes: Int? = null,
)
