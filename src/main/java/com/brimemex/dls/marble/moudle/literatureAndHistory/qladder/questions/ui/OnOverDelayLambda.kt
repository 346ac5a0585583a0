/*
 * Waits 500 milliseconds, then calls onOver; if the coroutine is cancelled during the wait, onOver
 * never runs.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class OnOverDelayLambda(private val onOver: () -> Unit) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    delay(500L)
    onOver.invoke()
  }
}
