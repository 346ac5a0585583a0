/*
 * Stores the tapped option as the selection in a copied state, unless the view model is loading or
 * the status is 1 or 2.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel

class SelectOptionClick(
    private val digitalHuman: AIDigitalHumanViewModel,
    private val state: VoiceCloneState,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        if (digitalHuman.isLoading.value) return
        if (state.status != 2 && state.status != 1) {
            digitalHuman.updateCloneState(state.copy(selectedOption = value))
        }
    }
}
