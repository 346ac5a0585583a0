/*
 * Logs the tap, then either stops playback or makes this ViewModel the fragment's shared
 * audioPlayState and starts it. When switching, the handler clears the shared state and calls
 * playAudio at once. After a 16 ms delay it assigns the new ViewModel, raises its playState and
 * dispatches back.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayButtonClickHandler(
    val fragment: NewsAudioBookFragment,
    val resultState: State<AudioBookResult?>,
    val audioPlayVM: MutableState<AudioPlayViewModel?>
) : () -> Unit {
    override fun invoke() {
        AnalysisApi.trackItem(
            "", "playButton", "albumID",
            resultState.value?.id, "albumName",
            resultState.value?.title
        )
        // audioPlayVM must hold a value here, or !! throws; when the manager reports this
        // ViewModel as current, the tap stops it.
        if (AudioPlayManager.isCurrentViewModel(audioPlayVM.value!!)) {
            audioPlayVM.value!!.stopMusic()
        } else {
            val newId = audioPlayVM.value?.audioBookLiveData?.value?.id
            // Without an id nothing changes: no state is cleared and nothing plays.
            if (newId == null) return

            val previous = fragment.newsViewModel().audioPlayState.value
            if (previous != null) {
                previous.playState = previous.playState - 1
            }
            // The shared state stays null for at least the 16 ms delay before the new ViewModel is
            // assigned.
            fragment.newsViewModel().audioPlayState.value = null

            fragment.lifecycleScope.launch {
                delay(16)
                fragment.newsViewModel().audioPlayState.value =
                    audioPlayVM.value
                val current = audioPlayVM.value
                if (current != null) {
                    current.playState = current.playState + 1
                }
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            AudioPlayManager.playAudio(newId)
        }
    }
}
