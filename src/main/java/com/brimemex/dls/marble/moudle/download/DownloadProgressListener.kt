/*
 * Pushes download progress into Compose state. A percentage such as 45 becomes 0.45 in the float
 * state, and reaching exactly 100 sets the int state to 4.
 */
package com.brimemex.dls.marble.moudle.download

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

class DownloadProgressListener(
    private val floatState: MutableFloatState,
    private val intState: MutableIntState
) : DownloadManagerHelper.ProgressListener {

    override fun onProgress(progress: Int, bytes: Int, total: Int) {
        floatState.floatValue = progress / 100f
        if (progress == 100) {
            intState.intValue = 4
        }
    }
}
