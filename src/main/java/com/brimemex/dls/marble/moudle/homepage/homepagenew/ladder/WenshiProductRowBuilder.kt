package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.lazy.LazyListScope
import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult
import kotlin.jvm.functions.Function1

class WenshiProductRowBuilder(
    private val card: LadderProductResult.Card,
    private val adapter: HomePageLadderFragment.LadderCardComposeAdapter,
) : Function1<LazyListScope, Unit> {

    fun renderRow(scope: LazyListScope) {
        // Int.MAX_VALUE items plus index modulo size repeat the list endlessly: 3 products give
        // 0,1,2,0,1… An empty list gives no items.
        scope.items(if (card.wenshiProductList.isEmpty()) 0 else Int.MAX_VALUE) { index ->
            val count = card.wenshiProductList.size
            val product = card.wenshiProductList[index % count]
            adapter.WsInnerItem(product)
        }
    }

    override fun invoke(scope: LazyListScope) {
        renderRow(scope)
    }
}
