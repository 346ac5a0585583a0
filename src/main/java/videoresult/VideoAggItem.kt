package videoresult

import app.album.data.VideoItem2
import app.search.overall.BaseCard

/** The overall search's video card: the videos found for the keyword, shown as rows. */
class VideoAggItem : BaseCard() {
    var cardType: String? = null
    var list: List<VideoItem2> = emptyList()
}
