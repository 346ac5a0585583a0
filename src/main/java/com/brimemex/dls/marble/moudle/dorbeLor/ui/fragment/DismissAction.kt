/*
 * Callback that sets the given Boolean state to true whenever it is invoked and never resets it.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState

class DismissAction(
    private val flag: MutableState<Boolean>,
): ()-> Unit{

    private fun markTrue() {
        flag.value = true
    }

    override fun invoke() {
        markTrue()
    }
}
