/*
 * Logs a recording tap and, when an activity is present, opens the recording dialog through
 * showRecordDialogWithPermission, passing the state's text and the view model's settings. The
 * result comes back through RecordResultCallback; with no activity, the tap is only logged.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog.RecordDialogArgs
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog.showRecordDialogWithPermission

class StartRecordingClick(
    private val digitalHuman: AIDigitalHumanViewModel,
    private val activity: BaseActivity?,
    private val state: VoiceCloneState
) : () -> Unit {
    override fun invoke() {
        digitalHuman.trackEvent("recording")
        val act = activity
        if (act != null) {
            val args = RecordDialogArgs(
                text = state.text ?: "",
                scoreMode = digitalHuman.scoreMode,
                voice = digitalHuman.voice,
                sampleText = digitalHuman.sampleText
            )
            act.showRecordDialogWithPermission(args, RecordResultCallback(digitalHuman, state))
        }
    }
}
