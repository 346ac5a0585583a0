package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel

class ReportTtsSetupCoroutine( val ttsViewModel: TtsViewModel) {

    suspend fun run(){
        // Set before playback so the title is spoken with the default voice.
        ttsViewModel.setVoice(TtsViewModel.defaultVoice())
        ttsViewModel.playTTS("单元挑战报告")
    }
}
