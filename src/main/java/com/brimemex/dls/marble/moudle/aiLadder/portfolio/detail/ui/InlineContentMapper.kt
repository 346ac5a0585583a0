/*
 * Callback for the chip's onSizeChanged. It converts the measured pixel width through
 * ScreensKt.pxToDp, replaces the shared map with a single placeholder keyed by that width when the
 * key is new, and then stores the width in leftSize for the caption to read.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.sp
import com.brimemex.dls.marble.compose.support.ScreensKt

class InlineContentMapper(
    val inlineContentMap: MutableState<Map<String, InlineTextContent>>,
    val leftSize: MutableIntState,
) :
    (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        val width = ScreensKt.pxToDp(size.width).toInt()
        // When the width is unchanged, the map is left alone, which avoids an extra state write.
        if (inlineContentMap.value.get(width.toString()) == null) {
            inlineContentMap.value = mapOf(
                width.toString() to InlineTextContent(
                    Placeholder(
                        width.sp,
                        3.sp,
                        PlaceholderVerticalAlign.TextCenter
                    ),
                ) {

                }
            )
        }
        leftSize.intValue = width.toInt()
    }
}
