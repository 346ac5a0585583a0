package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.t2_2
import kotlinx.coroutines.delay

private suspend fun hideGreenBarAfterDelay(
  greenBarTtsState: t2_2,
  greenBarShow: MutableState<Boolean>
) {
  // While h() returns 1 the bar stays; any other value hides it after one second.
  if (greenBarTtsState.h() != 1) {
    delay(1_000L)
    greenBarShow.value = false
  }
}
