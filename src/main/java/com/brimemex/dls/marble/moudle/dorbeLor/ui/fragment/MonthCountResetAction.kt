/*
 * Sets the shared month count back to zero, whatever its current value.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState

class MonthCountResetAction(
    private val monthCount: MutableIntState
) : () -> Unit {
    override fun invoke() {
        monthCount.intValue = 0
    }

}
