package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Looks up the item at the grid index and passes it to span; the index must be within items.
 */
class LadderGridSpanLambda(
    private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan = p1.span(items[p2])
}
