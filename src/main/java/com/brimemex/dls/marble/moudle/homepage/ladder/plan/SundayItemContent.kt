/*
 * Draws one lazy-list row holding a toggle chip for day 7 in fragment.learnDaysState, plus two
 * empty spacers that fill the other two columns. The chip's selected look is read from the state
 * on each draw. Its tap handler writes a new list back to the same state, so later draws show the
 * flipped choice. invoke forwards the list's scope, composer and flags to the stored lambda, which
 * calls drawItem.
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

class SundayItemContent(val fragment: SmartPlanStep2Fragment) : Function3<LazyItemScope, Composer, Int, Unit> {

    // A compiled composable lambda also takes the composer and the change flags
    private val content: @Composable (LazyItemScope) -> Unit = { scope -> drawItem(scope) }

    @Composable
    fun drawItem(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
        ) {
            // Day 7 is the only day this row handles. Selection is simply whether 7 is present in
            // the list.
            fragment.optionItemBridge(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
                    .height(44.dp),
                title = "周日",
                isSelected = fragment.learnDaysState.value.contains(7)
            ) {
                // A copy is edited and then assigned, so the state's value is replaced by a new
                // list rather than the old list being changed in place.
                val tempSet = if (fragment.learnDaysState.value.contains(7)) {
                    fragment.learnDaysState.value.toMutableList().apply {
                        // Only the first 7 is removed. For example, [1, 3, 7] becomes [1, 3].
                        remove(7)
                    }
                } else {
                    fragment.learnDaysState.value.toMutableList().apply {
                        // The new entry is appended without sorting, so order follows taps. For
                        // example, [1, 3] becomes [1, 3, 7]. The contains check above keeps this
                        // handler from adding a second 7.
                        add(7)
                    }
                }
                // This assignment is the only write. The next draw then reads the new list for
                // isSelected.
                fragment.learnDaysState.value = tempSet
            }

            // This weighted spacer and the next stand in for the missing second and third chips,
            // keeping the day chip one third of the row wide.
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
        // The unchecked cast surfaces only at call time. If content's signature changed, it would
        // throw when the list draws this item.
        @Suppress("UNCHECKED_CAST")
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(p1, p2, p3)
    }
}
