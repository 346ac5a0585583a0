/*
 * Click handler for the 3x speed option: it applies speed 3 only when the current speed differs,
 * runs the callback either way, and then tracks the tap.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager

class SpeedOption30Click(private val callback: () -> Unit, private val speed: State<Float>,  private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        if (speed.value == 3f) {
            callback()
        } else {
            // The second argument to applyPlaybackSpeed is the expanded flag read at click time.
            AudioPlayManager.applyPlaybackSpeed(3f, expanded.value)
            callback()
        }
        // The event is tracked on both branches with the label "3.0".
        AnalysisApi.trackItem("", "speedPlay", "speedType", "3.0")
    }
}
