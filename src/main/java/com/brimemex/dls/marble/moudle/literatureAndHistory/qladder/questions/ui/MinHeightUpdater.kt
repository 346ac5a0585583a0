/*
 * Copies the laid-out height, in pixels, of whatever it is attached to into the shared int state
 * on each call, replacing the previous value.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

// stores the measured height of the options area
class MinHeightUpdater(private val minOptionsHeight: MutableIntState) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        minOptionsHeight.intValue = layoutCoordinates.size.height
    }
}
