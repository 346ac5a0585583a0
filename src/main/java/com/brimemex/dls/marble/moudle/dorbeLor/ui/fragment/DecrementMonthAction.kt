/*
 * Click action that lowers the shared secondaryIndex state by one, recomposing its readers.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState

class DecrementMonthAction(
    val secondaryIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        secondaryIndex.intValue = secondaryIndex.intValue - 1
    }
}
