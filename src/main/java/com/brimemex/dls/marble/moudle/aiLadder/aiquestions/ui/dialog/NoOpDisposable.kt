/*
 * Disposal result for effects that need no cleanup, since dispose does nothing.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
