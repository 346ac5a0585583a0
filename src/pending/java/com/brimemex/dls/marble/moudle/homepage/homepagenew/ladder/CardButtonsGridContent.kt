/*
 * Fills a lazy grid with one cell per button of a LadderProductResult.Card, each drawn by
 * LadderCardComposeAdapter.CardButton with the adapter given at construction. invoke only hands
 * the grid scope to addButtonItems, which reads card.buttons once and registers a composable item
 * lambda that indexes into that captured list. Showing other buttons needs a new instance, since
 * card and adapter are fixed.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt

import com.brimemex.dls.marble.moudle.homepage.homepagenew.model.bean.LadderProductResult

internal class CardButtonsGridContent(
    private val card: LadderProductResult.Card,
    private val adapter: HomePageLadderFragmentLand.LadderCardComposeAdapter,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyHorizontalGrid: LazyGridScope) {
        lazyHorizontalGrid.addButtonItems()
    }

    fun LazyGridScope.addButtonItems() {
        // A null buttons list is treated as empty, so items gets a count of 0 and the card shows
        // no button cells.
        val buttons = card.buttons ?: emptyList()
        val buttonAdapter = adapter
        // Arguments follow LazyGridScope.items(count, key, span, contentType, itemContent): no
        // keys, so cells are identified by position, default span, and a null content type for
        // every cell.
        items(
            buttons.size,
            null,
            null,
            { _: Int ->
                null
            },
            ComposableLambdaKt.composableLambdaInstance(
                699646206,
                true,
                { itemScope: LazyGridItemScope, index: Int, composer: Composer, changed: Int ->
                    // Skips recomposition when neither the item scope nor the index changed
                    var dirty = if ((changed and 6) == 0) {
                        (if (composer.F(itemScope)) 4 else 2) or changed
                    } else {
                        changed
                    }
                    if ((changed and 0x30) == 0) {
                        dirty = dirty or (if (composer.M(index)) 32 else 16)
                    }
                    // Example: changed = 128 with F and M both false gives dirty = 128 | 2 | 16 =
                    // 146, and 146 and 0x93 is 146, so l() decides; if F is true, bit 4 replaces
                    // bit 2, the mask gives 144 and the body runs.
                    if ((dirty and 0x93) == 146 && composer.l()) {
                        composer.y()
                    } else {
                        if (ComposerKt.c0()) {
                            ComposerKt.traceEventStart(
                                699646206,
                                dirty,
                                -1,
                                "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:464)"
                            )
                        }
                        // index stays below the count passed to items; a null element in buttons
                        // makes the !! below throw NullPointerException.
                        val buttonEntity =
                            buttons[index]
                        composer.G(-285943434)
                        HomePageLadderFragmentLand.LadderCardComposeAdapter.CardButton(
                            buttonAdapter,
                            buttonEntity!!,
                            composer,
                            0
                        )
                        composer.C()
                        if (ComposerKt.c0()) {
                            ComposerKt.o0()
                        }
                    }
                }
            ) as Function4<*, *, *, *, *>
        )
    }

}
