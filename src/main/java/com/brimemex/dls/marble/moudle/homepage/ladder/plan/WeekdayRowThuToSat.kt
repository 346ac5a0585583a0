/*
 * Draws the second row of the weekday picker: cells titled Thursday to Saturday, bound to day
 * numbers 4, 5 and 6. It uses the same cell size, weights and padding as the Monday-to-Wednesday
 * row, but a smaller top gap. Selection is read from the fragment's learnDaysState list. Each
 * click runs a private companion toggle that builds a changed copy of that list and assigns it
 * back, so both rows edit one shared list.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class WeekdayRowThuToSat(private val fragment: SmartPlanStep2Fragment) {
    @Composable
    fun drawWeekRow(scope: LazyItemScope) {
        // The top padding is 12dp, against 24dp on the first row, so this row sits closer to the
        // row above it.
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Making the fragment and the item scope both receivers lets the cells below call
            // optionItemBridge and read learnDaysState directly.
            with(fragment) {
                scope.run {
                    // The cells share one 44dp height, and their 8/4/4/8 padding leaves a 12dp gap
                    // between neighbours, matching the first row's spacing.
                    optionItemBridge(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .weight(1f)
                            .height(44.dp),
                        title = "周四",
                        isSelected = learnDaysState.value.contains(4),
                        onClick = { toggleThursday(fragment) }
                    )

                    optionItemBridge(
                        modifier = Modifier
                            .padding(start = 4.dp, end = 4.dp)
                            .weight(1f)
                            .height(44.dp),
                        title = "周五",
                        isSelected = learnDaysState.value.contains(5),
                        onClick = { toggleFriday(fragment) }
                    )
                    optionItemBridge(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f)
                            .height(44.dp),
                        title = "周六",
                        isSelected = learnDaysState.value.contains(6),
                        onClick = { toggleSaturday(fragment) }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * These toggles are private, so only this row's click lambdas reach them; for day 6, [4,
         * 6] becomes [4] and [4] becomes [4, 6].
         */
        private fun toggleSaturday(fragment: SmartPlanStep2Fragment) {
            val newList = fragment.learnDaysState.value.toMutableList()
            if (fragment.learnDaysState.value.contains(6)) newList.remove(6) else newList.add(6)
            fragment.learnDaysState.value = newList
        }

        /**
         * Toggles day 4 by checking the old list, then editing and assigning a fresh copy.
         */
        private fun toggleThursday(fragment: SmartPlanStep2Fragment) {
            val newList = fragment.learnDaysState.value.toMutableList()
            if (fragment.learnDaysState.value.contains(4)) newList.remove(4) else newList.add(4)
            fragment.learnDaysState.value = newList
        }

        /**
         * Toggles day 5 the same way; a newly added day always goes at the end of the list.
         */
        private fun toggleFriday(fragment: SmartPlanStep2Fragment) {
            val newList = fragment.learnDaysState.value.toMutableList()
            if (fragment.learnDaysState.value.contains(5)) newList.remove(5) else newList.add(5)
            fragment.learnDaysState.value = newList
        }

    }
}
