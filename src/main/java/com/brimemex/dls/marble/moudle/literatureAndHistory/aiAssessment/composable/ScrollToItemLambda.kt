/*
 * After a 50 ms pause, animates to the offset stored at index in itemSizeList plus 20 dp in
 * pixels.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.aiAssessment.composable

import android.util.DisplayMetrics
import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

suspend fun scrollToItemLambda(
    scrollState: ScrollState,
    itemSizeList: List<Int>,
    index: Int,
    displayMetrics: DisplayMetrics,
) {
    delay(50)
    // An index outside itemSizeList throws.
    scrollState.animateScrollTo(itemSizeList[index] + (displayMetrics.density * 20).toInt())
}
