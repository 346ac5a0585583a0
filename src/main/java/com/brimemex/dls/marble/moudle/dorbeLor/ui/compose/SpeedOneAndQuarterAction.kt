/*
 * Selects 1.25 playback speed, calling AudioPlayManager only when the speed state differs from the
 * target, and runs the close callback either way.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.runtime.State
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager

class SpeedOneAndQuarterAction(
    private val onClose: () -> Unit,
    private val speed: State<Float>,
    private val expanded: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val current = speed.value
        val targetSpeed = 1.25f
        if (current == targetSpeed) {
            onClose()
        } else {
            AudioPlayManager.applyPlaybackSpeed(targetSpeed, expanded.value)
            onClose()
        }
        // Logging runs on both branches, after onClose, with the float rendered as "1.25".
        AnalysisApi.trackItem(
            "",
            "speedPlay",
            "speedType",
            "$targetSpeed"
        )

    }
}
