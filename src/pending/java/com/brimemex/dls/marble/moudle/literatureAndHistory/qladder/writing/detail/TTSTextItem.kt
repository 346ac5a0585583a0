package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.brimemex.dls.marble.moudle.dorbeLor.vm.TtsViewModel

data class TTSTextItem(
    val text: String,
    val voiceType: TtsViewModel.TtsVoice = TtsViewModel.defaultVoice(),
    val isTop: Boolean = false,
    var ttsManagerState: MutableState<TtsViewModel.TtsManager>? = null
) {
    /**
     * Only top items get this state, starting false. Being declared in the body, it is left out of
     * equals and hashCode.
     */
    val topState: MutableState<Boolean>? = if (isTop) {
        mutableStateOf(false)
    } else {
        null
    }
}
