/*
 * Wraps a music manager as a DisposableEffect result, so leaving composition calls its stop
 * method, ending playback.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.DisposableEffectResult
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager.SimplePlayMusicControllerManager

class ManagerDisposable(private val manager: SimplePlayMusicControllerManager) : DisposableEffectResult {
    override fun dispose() {
        manager.stop()
    }
}
