package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.runtime.u5_2
import androidx.compose.runtime.x2_2
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager

class SpeedOneAndQuarterAction(
    private val onClose: () -> Unit,
    private val speed: u5_2<Float>,
    private val expanded: x2_2<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val current = speed.getSpeed()
        val targetSpeed = 1.25f
        // Exact float equality holds because 1.25f is exactly representable. Choosing the current
        // speed only closes, without reapplying it.
        if (current == targetSpeed) {
            onClose()
        } else {
            AudioPlayManager.applyPlaybackSpeed(targetSpeed, expanded.isExpanded())
            onClose()
        }
        // The tap is logged as "1.25" even when the speed was unchanged.
        AnalysisApi.trackItem(
            "",
            "speedPlay",
            "speedType",
            "$targetSpeed"
        )

    }
}
