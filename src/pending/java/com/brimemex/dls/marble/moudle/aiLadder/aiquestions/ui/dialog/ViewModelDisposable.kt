/*
 * Effect cleanup that calls release through the stored lazy view model holder when the effect is
 * disposed.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.compose.runtime.DisposableEffectResult

class ViewModelDisposable(private val viewModel: Lazy<StreamRecognitionAudioTextViewModel>) : DisposableEffectResult {
    override fun dispose() {
        viewModel.sttViewModel.release()
    }
}
