/*
 * A suspending loader that asks the view model for a non-forced refresh and swallows any exception
 * through runCatching.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

class LoadDataCoroutine(
    private val viewModel: CloneVoiceViewModel,
) {

    suspend fun invoke(){
        runCatching {
            viewModel.refresh(forceRefresh = false)
        }
    }

}
