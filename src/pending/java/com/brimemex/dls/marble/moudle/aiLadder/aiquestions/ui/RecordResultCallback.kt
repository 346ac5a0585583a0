/*
 * Receives a recorded voice result and pushes a copy of the captured state, with that voice set,
 * into the view model.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse

class RecordResultCallback(
    private val digitalHuman: AIDigitalHumanViewModel,
    private val state: VoiceCloneState
) : (UserVoiceResponse) -> Unit {
    override fun invoke(voice: UserVoiceResponse) {
        digitalHuman.updateCloneState(state.copy(voice = voice))
    }
}
