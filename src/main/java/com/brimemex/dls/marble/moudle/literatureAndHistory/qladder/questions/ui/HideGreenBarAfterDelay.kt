package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.IntState
import kotlinx.coroutines.delay

private suspend fun hideGreenBarAfterDelay(
  greenBarTtsState: IntState,
  greenBarShow: MutableState<Boolean>
) {
  // While the state holds 1 the bar stays; any other value hides it after one second.
  if (greenBarTtsState.intValue != 1) {
    delay(1_000L)
    greenBarShow.value = false
  }
}
