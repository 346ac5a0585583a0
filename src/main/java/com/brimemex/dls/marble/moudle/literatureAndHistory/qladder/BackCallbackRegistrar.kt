/*
 * Acts as a DisposableEffect body: entering composition adds the activity's back-press callback to
 * its dispatcher, and disposing the returned result removes that same callback again.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class BackCallbackRegistrar(
    private val activity: QLadderHomePageActivity,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        activity.onBackPressedDispatcher.addCallback(activity.backPressCallback)
        return object : DisposableEffectResult {
            override fun dispose() {
                activity.backPressCallback.remove()
            }
        }
    }
}
