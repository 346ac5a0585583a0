/*
 * Writes the center of a layout's window bounds to activity.offset on every call, replacing the
 * previous value, so the activity holds the latest position.
 */
package com.brimemex.dls.marble.moudle.aiLadder.homepage

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

class CoordinatesCapture(
    private val activity: AILadderHomePageActivity,
) : (LayoutCoordinates) -> Unit {
    private fun captureCoordinates(coordinates: LayoutCoordinates) {
        activity.offset = coordinates.boundsInWindow().center
    }

    override fun invoke(coordinates: LayoutCoordinates) {
        captureCoordinates(coordinates)
    }
}
