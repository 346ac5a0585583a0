package app.stairs

import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam
import model2.VideoDetail.AuthorInfo2

/**
 * All fields are nullable and default to null, except playTimes and elapse, which read as 0 when
 * unset.
 */
data class VideoItem(
    var cover: String? = null, // cover
    var duration: Int? = null, // duration
    var fileId: String? = null, // fileId
    var fileSize: Long? = null, // file size
    var id: String? = null, // video id
    var isFree: Boolean? = null, // Is it free
    var linkUrl: String? = null,
    var playParam: PlayParam? = null,
    var pointId: String? = null, //pointId
    var purchase: Boolean? = null,
    var title: String? = null, // title
    var url: String? = null,
    var playTimes: Long? = 0, // Play times
    var authorInfo: AuthorInfo2? = null,
    var elapse: Int? = 0
)
