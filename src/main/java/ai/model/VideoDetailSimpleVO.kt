/*
 * Mutable data holder for one video's cover, duration, file details, play parameters, purchase
 * state, author, play count and source info.
 */
package ai.model

import model2.VideoDetail.AuthorInfo2
import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam

/**
 * All fields are nullable and default to null except playTimes and elapse, which start at 0.
 */
data class VideoDetailSimpleVO(
    var cover: String? = null,
    var duration: Int? = null,
    var fileId: String? = null,
    var fileSize: Long? = null,
    var id: String? = null,
    var isFree: Boolean? = null,
    var linkUrl: String? = null,
    var playParam: PlayParam? = null,
    var pointId: String? = null,
    var purchase: Boolean? = null,
    var title: String? = null,
    var url: String? = null,
    var playTimes: Long? = 0,
    var authorInfo: AuthorInfo2? = null,
    var elapse: Int? = 0,
    var createTime: String? = null,
    var genre: String? = null,
    var source: String? = null,
    var sourceUrl: String? = null,
    var summary: String? = null
)
