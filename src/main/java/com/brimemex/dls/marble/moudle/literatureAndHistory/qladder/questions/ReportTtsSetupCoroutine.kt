/*
 * Suspending step that resets the view model's voice to the default before speaking the fixed
 * report title.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

class ReportTtsSetupCoroutine( val ttsViewModel: DorbeLorViewModel) {

    suspend fun run(){
        ttsViewModel.voice = DorbeLorViewModel.defaultVoice()
        ttsViewModel.playTTS("单元挑战报告")
    }
}
