/*
 * Titled list of converted videos with optional item count and play times, filled by the mapper
 * functions.
 */
package app.album.data

data class TransVideoInfo(
    var title: String? = null,
    var videos: List<TransVideo>? = null,
    var itemNumber: Int? = null,
    var playTimes: Int? = null,
)
