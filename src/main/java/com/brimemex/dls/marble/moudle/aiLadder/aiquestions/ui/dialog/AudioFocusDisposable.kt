/*
 * Composition cleanup result that gives up audio focus for the stored listener when the effect
 * leaves the composition or restarts.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import android.media.AudioManager
import androidx.compose.runtime.DisposableEffectResult

class AudioFocusDisposable(
    private val audioManager: AudioManager,
    private val focusListener: AudioManager.OnAudioFocusChangeListener,
) : DisposableEffectResult {
    override fun dispose() {
        audioManager.abandonAudioFocus(focusListener)
    }
}
