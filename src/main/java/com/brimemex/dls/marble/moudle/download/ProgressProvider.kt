/*
 * Returns the state's current value on each call, not a captured snapshot.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.State

class ProgressProvider(private val progressState: State<Float>) : () -> Float {

    override fun invoke(): Float {
        return progressState.value
    }
}
