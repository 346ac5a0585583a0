/*
 * Draws one row of a lazy list: a single option chip with a fixed title, followed by two empty
 * spacers. The chip is always shown as selected and has no tap handler. The class is itself the
 * item lambda the list calls. invoke hands the scope, composer and flags to the stored content
 * lambda, which draws through drawItem.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.jvm.functions.Function3

class LadderItemContent(val fragment: SmartPlanStep2Fragment) : Function3<LazyItemScope, Composer, Int, Unit>
{

    // A compiled composable lambda also takes the composer and the change flags
    private val content: @Composable (LazyItemScope) -> Unit = { scope -> drawItem(scope) }

    @Composable
    fun drawItem(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .padding(top = 14.dp)
                .fillMaxWidth()
        ) {
            // Because isSelected is the literal true and no click lambda is passed, this chip
            // never changes state and reads no fragment state.
            fragment.optionItemBridge(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
                    .height(44.dp),
                title = "天梯攀登",
                isSelected = true
            )

            // This spacer and the next take weight 1f like the chip, so the row splits into three
            // equal columns. Their 8/4+4/8 dp paddings match the three-chip rows.
            Spacer(modifier = Modifier
                .padding(start = 4.dp, end = 4.dp)
                .weight(1f)
                .height(44.dp))


            Spacer(modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f)
                .height(44.dp))

        }
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // The cast is only checked when invoke runs, so a changed parameter list on content would
        // fail with ClassCastException on first draw.
        @Suppress("UNCHECKED_CAST")
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(p1, p2, p3)
    }
}
