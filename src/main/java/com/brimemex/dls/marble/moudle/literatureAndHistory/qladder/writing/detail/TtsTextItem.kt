package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorViewModel

data class TtsTextItem(
    val text: String,
    val voiceType: DorbeLorViewModel.TtsVoice = DorbeLorViewModel.defaultVoice(),
    val isTitle: Boolean = false,
    var ttsManagerState: MutableState<DorbeLorViewModel.TtsManager?>? = null
) {
    /**
     * Only title items get this state, starting false. Being declared in the body, it is left out of
     * equals and hashCode.
     */
    val topState: MutableState<Boolean>? = if (isTitle) {
        mutableStateOf(false)
    } else {
        null
    }
}
