/*
 * On a failed question load, writes an error with the exception's message into localStatus through
 * setTextStatus, not setAudioStatus.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.compose.support.LoadState

class AudioQuestionError(private val localStatus: MutableState<LoadState>) {

    suspend operator fun invoke(e: Throwable) {
        NewsViewModel.setTextStatus(localStatus, LoadState.ErrorState(e.message))
    }
}
