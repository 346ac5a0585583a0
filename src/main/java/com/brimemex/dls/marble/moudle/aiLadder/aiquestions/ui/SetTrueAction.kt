/*
 * A callback that sets a captured Boolean MutableState to true each time it runs.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState

class SetTrueAction(private val state: MutableState<Boolean>) : ()->Unit{
    override fun invoke() {
        state.value = true
    }
}
