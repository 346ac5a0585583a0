/*
 * Holds a media entry's name, qualities and play parameters; only duration can be reassigned after
 * construction.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol

import cast.CastResolutionItem
import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam

class MediaItem(
    val name: String,
    var duration: Long = 0,
    val qualities: List<CastResolutionItem>?,
    val playParam: PlayParam?
)
