/*
 * Handles the generate button. It does nothing when disabled or while the view model is loading.
 * Statuses 0 and 3 log and start generation; any other status logs and requests regeneration, and
 * both events carry the type.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel

class RegenerateClick(
    private val enabled: Boolean,
    private val digitalHuman: AIDigitalHumanViewModel,
    private val state: VoiceCloneState
) : () -> Unit {
    override fun invoke() {
        if (!enabled) return
        if (digitalHuman.isLoading.value) return
        if (state.status == 0 || state.status == 3) {
            digitalHuman.trackEvent("generate", true, "type", state.type.toString())
            digitalHuman.generate()
        } else {
            digitalHuman.trackEvent("regenerate", true, "type", state.type.toString())
            digitalHuman.regenerate()
        }
    }
}
