/*
 * Raises the shared month count by one per call, with no upper cap.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState

class MonthCountIncrementAction(
    private val monthCount: MutableIntState
) : () -> Unit {
    override fun invoke() {
        monthCount.intValue++
    }

}
