/*
 * DisposableEffect body that registers the activity's onBackPressedCallback with its dispatcher
 * when the effect starts, then returns an ActivityDisposable built from the same activity.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

class BackPressEffect(
    private val activity: AILadderHomePageActivity
) : ((DisposableEffectScope) -> DisposableEffectResult) {

    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        activity.onBackPressedDispatcher.addCallback(activity.onBackPressedCallback)
        return ActivityDisposable(activity)
    }
}
