/*
 * Suspends for one second, then sets greenBarShow to false; if the coroutine is cancelled during
 * the wait, the flag keeps its current value.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class HideGreenBarDelay(private val greenBarShow: MutableState<Boolean>) {
    suspend operator fun invoke() {
        delay(1000L)
        greenBarShow.value = false
    }
}
