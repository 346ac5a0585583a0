/*
 * Describes one converted video: ids, cover and title, plus optional duration, access flags,
 * ladder VIP info and a point id.
 */
package app.album.data

import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo

/**
 * Only the first four fields have no default, so each caller must pass them, even as null.
 */
data class TransVideo(
    var albumId: String?,
    var cover: String?,
    var id: String?,
    var title: String?,
    var duration: Int? = null,
    var isFree: Boolean? = false,
    var selected: Boolean? = false,
    var purchase: Boolean? = false,
    var isLadderVipContent: Boolean? = false,
    var ladderVip: KSVipInfo? = null,
    var pointId: String? = null
)
