/*
 * Copies a laid-out node's width, in pixels, into a state holder, so composables that read it
 * update when the width changes.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

internal class WidthStateUpdater(
    private val width: MutableState<Int>
) : (LayoutCoordinates) -> Unit {

    override fun invoke(it: LayoutCoordinates) {
        width.value = it.size.width
    }
}
