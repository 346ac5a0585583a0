/*
 * A playable entry whose name, duration, qualities and play parameters are fixed at construction,
 * while stream index, identifiers and elapsed time stay mutable.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol

import cast.CastResolutionItem
import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam

class PlayItem(
    val name: String,
    val duration: Long = 0,
    val qualities: List<CastResolutionItem>?,
    val playParam: PlayParam?
) {
    var currentStreamIndex : Int = -1
    var ladderId: String? = null
    var mediaId: String? = null
    var elapsed: Int =0
    var knowledgePointID: String? = null
}
