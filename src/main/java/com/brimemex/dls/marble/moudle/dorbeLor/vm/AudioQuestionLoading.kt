/*
 * Marks localStatus as Loading through setTextStatus, the same setter the question error handler
 * uses for its error state.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.compose.support.LoadState

class AudioQuestionLoading(private val localStatus: MutableState<LoadState>) {

    suspend operator fun invoke() {
        NewsViewModel.setTextStatus(localStatus, LoadState.Loading)
    }
}
