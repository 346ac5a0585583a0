package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui.QuestionAudios

// Resets the audio player when the effect leaves composition while playback is active.
class ReleaseOnDispose(private val audios: MutableState<QuestionAudios>) : DisposableEffectResult {
    override fun dispose() {
        // Reads whichever player the state holds at dispose time, not at effect start.
        val playState = audios.value.playState.value
        // Only a playState above zero triggers reset; zero or below is left alone.
        if (playState > 0) audios.value.reset()
    }
}
