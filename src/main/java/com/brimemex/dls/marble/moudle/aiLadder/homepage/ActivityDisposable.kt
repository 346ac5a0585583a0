/*
 * Unregisters the activity's back-press callback when the owning Compose effect is disposed.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.DisposableEffectResult

class ActivityDisposable(val activity: AILadderHomePageActivity) : DisposableEffectResult {
    override fun dispose() {
        activity.onBackPressedCallback.remove()
    }
}
