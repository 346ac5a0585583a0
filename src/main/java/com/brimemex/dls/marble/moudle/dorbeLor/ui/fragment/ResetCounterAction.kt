/*
 * Click action that sets the shared selectedIndex state back to 0, recomposing its readers.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState

class ResetCounterAction(
    val selectedIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        selectedIndex.intValue = 0
    }
}
