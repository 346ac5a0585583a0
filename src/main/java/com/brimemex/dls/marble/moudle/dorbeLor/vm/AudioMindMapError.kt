/*
 * On a failed mind-map load, writes an error state with the exception's message into localStatus
 * through setAudioStatus.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.compose.support.LoadState

class AudioMindMapError(private val localStatus: MutableState<LoadState>) {

    suspend operator fun invoke(e: Throwable) {
        NewsViewModel.setAudioStatus(localStatus, LoadState.ErrorState(e.message))
    }
}
