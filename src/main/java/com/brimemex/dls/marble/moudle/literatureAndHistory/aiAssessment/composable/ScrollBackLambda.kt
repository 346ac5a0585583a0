/*
 * Animates scrolling to 20 dp short of the end; at density 3 that is 60 px before the maximum.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import android.util.DisplayMetrics
import androidx.compose.foundation.ScrollState

suspend fun scrollBackLambda(
    scrollState: ScrollState,
    displayMetrics: DisplayMetrics,
) {
    scrollState.animateScrollTo(scrollState.maxValue - (displayMetrics.density * 20).toInt())
}
