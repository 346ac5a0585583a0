/*
 * Chooses a default quality for a PlayItem: second-to-last when two or more exist, otherwise the
 * only one, otherwise null.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.txSuperPlayer.model.protocol

import cast.CastResolutionItem

fun PlayItem.defaultItem(): CastResolutionItem? {
    return if (!qualities.isNullOrEmpty()) {
        // For qualities [a, b, c], index 3 - 2 = 1 selects b.
        if (qualities.size >= 2) {
            qualities[qualities.size - 2]
        } else {
            qualities[0]
        }
    } else {
        null
    }
}
