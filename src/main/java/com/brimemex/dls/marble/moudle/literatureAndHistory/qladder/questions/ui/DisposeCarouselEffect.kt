/*
 * When the effect leaves composition, resets the current QuestionAudios if its play state is
 * positive.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

public class DisposeCarouselEffect(
    private final val audiosState: MutableState<QuestionAudios>
) : DisposableEffectResult {
    public override fun dispose() {
        val state: Int = audiosState.value.playState.value
        // A play state of zero or below skips reset(), so reset() runs only while the state is
        // above zero.
        if (state > 0) {
            audiosState.value.reset()
        }
    }
}
