/*
 * A no-argument confirm handler that records a confirm event and looks up the voice whose voiceId
 * equals the selected id in the UI state list. It passes that voice to onSelected and then
 * finishes the activity.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.analysis.AnalysisTracker
import com.brimemex.dls.marble.common.extensions.trackEvent
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import uistate.CloneVoiceUiState

/**
 * 确认选择：按当前选中的 voiceId 查找语音，回调后关闭页面。
 */
class ConfirmSelectionAction(
    private val uiState: CloneVoiceUiState,
    private val onSelected: (UserVoiceResponse) -> Unit,
    private val activity: AiLadderCloneUserVoiceSelectActivity,
    private val selectedVoiceId: MutableState<String?>
) : Function0<Unit> {
    fun confirmSelection() {
        AnalysisTracker.trackEvent("", "confirm")
        // A missing list or an unmatched id returns silently, so the page stays open, but the
        // event is already tracked.
        val list = uiState.voiceList ?: return
        val voice = list.find { it.voiceId == selectedVoiceId.value } ?: return
        // The callback runs before finish, so the caller gets the voice while the activity is
        // alive.
        onSelected(voice)
        activity.finish()
    }

    override fun invoke() = confirmSelection()
}
