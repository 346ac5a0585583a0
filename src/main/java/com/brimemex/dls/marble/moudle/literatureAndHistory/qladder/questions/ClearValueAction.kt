/*
 * Callback that empties the shared TtsManager state, so the next PlaybackClickAction click starts
 * a new playback instead of releasing one.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

internal class ClearValueAction(
    private val ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>
) :  () -> Unit {
    override fun invoke() {
        ttsManagerState.value = null
    }
}
