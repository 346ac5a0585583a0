/*
 * Counts countDown down once per second while autoReadState is above 1, and holds while
 * activity.shareVisible is true, then calls gotoNext; at autoReadState 0 it instead waits a second
 * and sets it to 1, and at 1 it does nothing.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableIntState

import kotlinx.coroutines.delay

suspend fun autoReadCountdown(
    autoReadState: MutableIntState,
    activity: QLadderStepResultActivity,
    gotoNext: () -> Unit,
    countDown: MutableIntState
) {
  if (autoReadState.value > 1) {
    if (countDown.value > 0) {
      delay(1000L)
      // The countdown is held while shareVisible is set.
      while (activity.shareVisible.value) {
        delay(200L)
      }
      countDown.value -= 1
      // Starting from 3, this takes at least three seconds (3, 2, 1, 0) before gotoNext.
      while (countDown.value > 0) {
        delay(1000L)
        while (activity.shareVisible.value) {
          delay(200L)
        }
        countDown.value -= 1
      }
    }
    // This runs even when countDown starts at 0 or below.
    gotoNext()
  }
  if (autoReadState.value == 0) {
    delay(1000L)
    autoReadState.value = 1
  }
}
