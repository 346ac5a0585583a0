/*
 * Draws one lazy-list row of three toggle chips bound to the string codes "2", "3" and "4" in
 * fragment.taskTypesState. Every chip reads its selected look from whether its code is in the
 * list. Every tap handler follows the same steps: copy the list, add the code if absent or remove
 * it if present, then assign the copy back to the state. The three chips share one list, so
 * toggling one keeps the other codes untouched. invoke forwards the list's scope, composer and
 * flags to the stored lambda, which runs drawItem.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.jvm.functions.Function3

class TaskTypeItemContent(val fragment: SmartPlanStep2Fragment) : Function3<LazyItemScope, Composer, Int, Unit>{

    // A compiled composable lambda also takes the composer and the change flags
    private val content: @Composable (LazyItemScope) -> Unit = { scope -> drawItem(scope) }

    @Composable
    fun drawItem(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
        ) {
            // The left chip sits in the first of three equal-weight columns, with 8 dp padding on
            // its end side only.
            fragment.optionItemBridge(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
                    .height(44.dp),
                title = "读写作业",
                isSelected = fragment.taskTypesState.value.contains("2")
            ) {
                // The list is copied before editing and then assigned whole, so the state gets a
                // new value rather than a change in place.
                val tempSet = if (fragment.taskTypesState.value.contains("2")) {
                    fragment.taskTypesState.value.toMutableList().apply {
                        // remove drops only the first "2". For example, ["2", "4"] becomes ["4"].
                        remove("2")
                    }
                } else {
                    fragment.taskTypesState.value.toMutableList().apply {
                        // The code is appended at the end, so order follows taps. For example,
                        // ["4"] becomes ["4", "2"]. The contains check keeps this handler from
                        // adding a duplicate.
                        add("2")
                    }
                }
                fragment.taskTypesState.value = tempSet
            }

            // The middle chip gets 4 dp on each side. With the 8 dp paddings on the outer chips,
            // the gaps come out even.
            fragment.optionItemBridge(modifier = Modifier
                .padding(start = 4.dp, end = 4.dp)
                .weight(1f)
                .height(44.dp),
                title = "题库练习",
                isSelected = fragment.taskTypesState.value.contains("3")
            ) {
                // This handler repeats the toggle for code "3", leaving "2" and "4" as they are.
                // For example, ["2"] becomes ["2", "3"].
                val tempSet = if (fragment.taskTypesState.value.contains("3")) {
                    fragment.taskTypesState.value.toMutableList().apply {
                        remove("3")
                    }
                } else {
                    fragment.taskTypesState.value.toMutableList().apply {
                        add("3")
                    }
                }
                fragment.taskTypesState.value = tempSet
            }


            // The right chip has only start padding, mirroring the left chip's end padding.
            fragment.optionItemBridge(modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f)
                .height(44.dp),
                title = "深度测试",
                isSelected = fragment.taskTypesState.value.contains("4")
            ) {
                // This is the same toggle for code "4". A row with all three codes selected and a
                // tap here gives ["2", "3"], assuming that order.
                val tempSet = if (fragment.taskTypesState.value.contains("4")) {
                    fragment.taskTypesState.value.toMutableList().apply {
                        remove("4")
                    }
                } else {
                    fragment.taskTypesState.value.toMutableList().apply {
                        add("4")
                    }
                }
                fragment.taskTypesState.value = tempSet

            }
        }
    }

    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // The cast is unchecked, so a mismatch would only show up as a ClassCastException when the
        // list draws this row.
        @Suppress("UNCHECKED_CAST")
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(p1, p2, p3)
    }
}
