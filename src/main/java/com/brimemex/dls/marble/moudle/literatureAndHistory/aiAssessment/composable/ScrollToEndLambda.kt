/*
 * Animates the scroll state to its current maximum offset, which is the end.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import androidx.compose.foundation.ScrollState

suspend fun scrollToEndLambda(scrollState: ScrollState) {
    scrollState.animateScrollTo(scrollState.maxValue)
}
