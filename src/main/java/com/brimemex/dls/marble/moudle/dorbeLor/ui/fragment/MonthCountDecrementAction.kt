/*
 * Lowers the shared month count by one per call, without any clamping.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState

class MonthCountDecrementAction(
    private val monthCount: MutableIntState
) : () -> Unit {
    override fun invoke() {
        monthCount.intValue--
    }

}
