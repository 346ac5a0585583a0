/*
 * A suspending action run after a voice is recorded: it refreshes the list, selects the new voice
 * by its voiceId and scrolls to the bottom, with the loading indicator shown throughout.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import kotlinx.coroutines.delay
import loading.LoadingHelper

internal class SetVoiceIdAndScrollSuspendLambda(private val activity: AiLadderCloneUserVoiceSelectActivity,
                               private val currentVoiceIdState: MutableState<String?>,
                               private val response: UserVoiceResponse?,
                               private val scrollState: ScrollState
) {
    suspend operator fun invoke() {
        LoadingHelper.show()
        // runCatching swallows any failure. If refresh throws, the selection and the scroll are
        // skipped, yet hide still runs.
        runCatching {
            activity.viewModel.refresh(isUserEvent = true)
            currentVoiceIdState.value = response?.voiceId
            //滚到最底
            delay(200L)
            // maxValue is read after the 200 ms delay, so the scroll target is the content extent
            // at that moment.
            scrollState.animateScrollTo(scrollState.maxValue)

        }
        LoadingHelper.hide()
    }
}
