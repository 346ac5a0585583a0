/*
 * Supplies a lazy list's content as the card's products repeated cyclically, each drawn through
 * the adapter's WsInnerItem.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.lazy.LazyListScope
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult

private class LazyProductRow(
    private val card: LadderProductResult.Card,
    private val adapter: HomePageLadderFragmentLand.LadderCardComposeAdapter
) : Function1<LazyListScope, Unit> {
    override fun invoke(ls: LazyListScope) {
        // Practically endless row: indices wrap around the product list.
        ls.items(if (card.wenshiProductList.isEmpty()) 0 else Int.MAX_VALUE) { idx ->
            val size = card.wenshiProductList.size
            // The modulo wraps any index into the list, e.g. with 3 products index 7 shows product
            // 1. The empty check above keeps size from being zero.
            val item = card.wenshiProductList[idx % size]
            with(adapter) { this.run { WsInnerItem(item) } }
        }
    }
}
