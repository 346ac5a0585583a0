/*
 * Waits three seconds, then sets hasShownSplashState to true.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun splashDelayCoroutine(hasShownSplashState: MutableState<Boolean>) {
    delay(3000)
    hasShownSplashState.value = true
}
