/*
 * Grid span lookup: an item whose id equals the literal in the code takes 3 cells of its row, and
 * every other item takes 1.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import app.certificate.AudioTrack2
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object GridItemSpanProvider : Function2<LazyGridItemSpanScope, AudioTrack2, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, item: AudioTrack2) = GridItemSpan(if (item.id == "其它") 3 else 1)
}
