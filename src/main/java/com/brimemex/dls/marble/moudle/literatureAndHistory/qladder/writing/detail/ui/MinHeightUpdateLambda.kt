/*
 * Positioning callback that writes the element's current height in pixels into a MutableIntState,
 * so readers of that state see each new size.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

class MinHeightUpdateLambda(
    private val minHeight: MutableIntState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        minHeight.intValue = it.size.height
    }
}
