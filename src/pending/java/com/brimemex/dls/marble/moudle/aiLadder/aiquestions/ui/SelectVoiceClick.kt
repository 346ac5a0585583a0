/*
 * Opens the voice selection screen when the edit control is tapped. It passes along the state's
 * voice id and text, plus the view model's score mode, voice and sample text.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import com.brimemex.dls.marble.common.analysis.AnalysisTracker
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.logAction
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.AIDigitalHumanViewModel
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestActivity
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select.AiLadderCloneUserVoiceSelectActivity
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select.IntentParam
import kotlin.collections.r0_2

class SelectVoiceClick(
    private val enabled: Boolean,
    private val activity: BaseActivity?,
    private val digitalHuman: AIDigitalHumanViewModel,
    private val state: VoiceCloneState
) : () -> Unit {
    override fun invoke() {
        // Each guard below ends the click silently: the control is disabled, the host is not a
        // QLadderAITestActivity, there is no overview or question list yet, or r0_2.L2 returns
        // null for the list.
        if (!enabled) return
        val act = activity as? QLadderAITestActivity ?: return
        val overview = digitalHuman.questionOverview.value ?: return
        val questions = overview.questions ?: return
        if (r0_2.L2(questions) == null) return
        AnalysisTracker.logAction("", "edit")
        // Nothing here reads the picker's result; the launch goes through the activity's
        // voiceSelectLauncher.
        act.voiceSelectLauncher.launch(
            AiLadderCloneUserVoiceSelectActivity.createIntent(
                act,
                IntentParam(
                    state.voice.voiceId,
                    state.text,
                    digitalHuman.scoreMode,
                    digitalHuman.voice,
                    digitalHuman.sampleText
                )
            )
        )
    }
}
