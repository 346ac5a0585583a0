/*
 * Suspends five seconds, then nulls the notice state; cancelling the coroutine during the delay
 * leaves it set.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import ai.model.AIWorksNotice
import kotlinx.coroutines.delay

internal suspend fun autoDismissNotice(aiWorksNotice: MutableState<AIWorksNotice?>) {
    delay(5000)
    aiWorksNotice.value = null
}
