/*
 * Serves as the one-argument callback for the record dialog. Each UserVoiceResponse it receives
 * starts a coroutine that runs SetVoiceIdAndScrollSuspendLambda with the shared selection and
 * scroll state.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.aiLadder.bean.UserVoiceResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 录制完成后，在协程中刷新列表、选中新音色并滚动到底部
 */
internal class VoiceResponseHandler (private val scope: CoroutineScope,
                                    private val activity: AiLadderCloneUserVoiceSelectActivity,
                                    private val currentVoiceIdState: MutableState<String?>,
                                    private val scrollState: ScrollState): Function1<UserVoiceResponse, Unit>{
    override fun invoke(response: UserVoiceResponse) {
        onVoiceSelected(response)
    }

    private fun onVoiceSelected(response: UserVoiceResponse){
        // launch returns at once, so invoke does not wait for the refresh or the scroll; the work
        // lives only as long as the supplied scope.
        scope.launch {
            SetVoiceIdAndScrollSuspendLambda(activity,currentVoiceIdState,response,scrollState).invoke()
        }
    }
}
