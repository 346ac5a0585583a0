/*
 * Fills a lazy grid with one cell per button of a ladder card, each drawn by the adapter's
 * WsEntrance; a card whose buttons are null gives an empty grid.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult

class LadderButtonGridBuilder(
    private val card: LadderProductResult.Card,
    private val adapter: HomePageLadderFragment.LadderCardComposeAdapter,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(scope: LazyGridScope) = buildGrid(scope)
    fun buildGrid(lazyVerticalGrid: LazyGridScope) {
        val buttons = card.buttons ?: emptyList()
        // No key or content type is supplied, so cells are identified by position alone.
        lazyVerticalGrid.items(
            buttons.size,
            key = null,
            contentType = { _ -> null },
            itemContent = { index ->
                val button = buttons[index]
                adapter.WsEntrance(button!!)
            },
        )
    }
}
