/*
 * Click handler for the 1.75x speed option: it calls applyPlaybackSpeed only when the speed is not
 * already 1.75, always runs the callback, then sends an analytics event.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager

class SpeedOption175Click(private val callback: () -> Unit, private val speed: State<Float>,  private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        if (speed.value == 1.75f) {
            callback()
        } else {
            // The second argument is the expanded state as read at click time.
            AudioPlayManager.applyPlaybackSpeed(1.75f, expanded.value)
            callback()
        }
        // Logging runs on both branches, including a repeat tap on 1.75.
        AnalysisApi.trackItem("", "speedPlay", "speedType", "1.75")
    }
}
