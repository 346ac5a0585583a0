/*
 * Waits five seconds, records the tip as shown on the activity, then sets aiCoinTipOver to true.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun aiCoinTipCoroutine(
    activity: AILadderHomePageActivity,
    aiCoinTipOver: MutableState<Boolean>,
) {
    delay(5000)
    activity.markAiCoinTipShown()
    aiCoinTipOver.value = true
}
