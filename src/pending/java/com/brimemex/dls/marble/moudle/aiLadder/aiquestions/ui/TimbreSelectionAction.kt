/*
 * Click action that, only when selectable, reports a timbreSelection event and sets the referenced
 * state to true. The ObjectRef is read at call time, so whichever MutableState it holds then is
 * the one updated.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import kotlin.jvm.internal.Ref

private class TimbreSelectionAction(
    private val selectable: Boolean,
    private val viewModel: AIDigitalHumanViewModel,
    private val ref: Ref.ObjectRef<MutableState<Boolean>>,
) : () -> Unit {
    override fun invoke() {
        if (selectable) {
            viewModel.reportEvent("timbreSelection")
            ref.element.value = true
        }
    }
}
