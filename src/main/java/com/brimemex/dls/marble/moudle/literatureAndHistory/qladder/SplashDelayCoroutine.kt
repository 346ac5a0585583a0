/*
 * Waits 3000 ms, then sets the flag. If the coroutine is cancelled during the wait, the flag stays
 * unchanged.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun splashDelay(hasShownSplashState: MutableState<Boolean>) {
    delay(3000)
    hasShownSplashState.value = true
}
