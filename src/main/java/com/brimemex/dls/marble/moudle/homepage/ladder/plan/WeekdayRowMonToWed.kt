/*
 * Draws the first row of a weekday picker: three equally wide 44dp option cells titled Monday to
 * Wednesday, bound to day numbers 1, 2 and 3. Each cell is shown as selected when the fragment's
 * learnDaysState list contains its number. A click runs a companion toggle that adds or removes
 * that number and writes a new list back to the same state. The row keeps no state of its own; the
 * fragment's list is the only data it reads and changes.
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

/**
 * Holds only the fragment reference, which supplies both learnDaysState and optionItemBridge for
 * drawing.
 */
class WeekdayRowMonToWed(private val fragment: SmartPlanStep2Fragment) {
    @Composable
    fun drawWeekRow(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fragment and the lazy item scope are both made receivers so that
            // optionItemBridge and learnDaysState resolve without qualification.
            with(fragment) {
                scope.run {
                    // Padding is end 8dp here, 4dp on both sides of the middle cell and start 8dp
                    // on the last, so each gap is 12dp (8+4, 4+8); equal weights then split the
                    // rest of the width into thirds.
                    optionItemBridge(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .weight(1f)
                            .height(44.dp),
                        title = "周一",
                        isSelected = learnDaysState.value.contains(1),
                        onClick = { toggleMonday(fragment) }
                    )
                    optionItemBridge(
                        modifier = Modifier
                            .padding(start = 4.dp, end = 4.dp)
                            .weight(1f)
                            .height(44.dp),
                        title = "周二",
                        isSelected = learnDaysState.value.contains(2),
                        onClick = { toggleTuesday(fragment) }
                    )
                    optionItemBridge(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .weight(1f)
                            .height(44.dp),
                        title = "周三",
                        isSelected = learnDaysState.value.contains(3),
                        onClick = { toggleWednesday(fragment) }
                    )
                }

            }
        }
    }

    companion object {

        /**
         * Copies the current list, removes 3 if it was present, otherwise appends it, and assigns
         * the copy rather than changing the old list in place; [1, 2] becomes [1, 2, 3], and back
         * on a second call.
         */
        fun toggleWednesday(fragment: SmartPlanStep2Fragment) {
            val newList = fragment.learnDaysState.value.toMutableList()
            if (fragment.learnDaysState.value.contains(3)) newList.remove(3) else newList.add(3)
            fragment.learnDaysState.value = newList
        }

        /**
         * Same toggle for day 1; appending keeps tap order, so [3] followed by a Monday tap gives
         * [3, 1], not [1, 3].
         */
        fun toggleMonday(fragment: SmartPlanStep2Fragment) {
            val newList = fragment.learnDaysState.value.toMutableList()
            if (fragment.learnDaysState.value.contains(1)) newList.remove(1) else newList.add(1)
            fragment.learnDaysState.value = newList
        }

        /**
         * Same toggle for day 2; the old list is checked before the copy changes, so the decision
         * never depends on the copy.
         */
        fun toggleTuesday(fragment: SmartPlanStep2Fragment) {
            val newList = fragment.learnDaysState.value.toMutableList()
            if (fragment.learnDaysState.value.contains(2)) newList.remove(2) else newList.add(2)
            fragment.learnDaysState.value = newList
        }
    }
}
