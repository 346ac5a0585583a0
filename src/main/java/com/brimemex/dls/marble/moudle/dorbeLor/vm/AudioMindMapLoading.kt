/*
 * Marks localStatus as Loading through setAudioStatus; the mind-map collector and error handler
 * replace it with success or error.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.compose.support.LoadState

class AudioMindMapLoading(private val localStatus: MutableState<LoadState>) {

    suspend operator fun invoke() {
        NewsViewModel.setAudioStatus(localStatus, LoadState.Loading)
    }
}
