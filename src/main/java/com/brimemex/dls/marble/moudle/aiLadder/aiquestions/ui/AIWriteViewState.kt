package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the scroll, index and text state of the AI write view.
 */
class AIWriteViewState {
    var currentIndex: Int = 0
    var targetIndex: Int = 0
    var offset: Int = 0

    /**
     * Must be assigned before its first read, or it throws UninitializedPropertyAccessException.
     */
    lateinit var scrollState: ScrollState

    var loading: Boolean = false
    /** The question the view writes for; -1 when it writes for none. */
    var questionType: Int = -1
    /**
     * Only these three fields notify Compose readers when they change.
     */
    var progress: MutableState<Int> = mutableStateOf(0)
    var inputText: MutableState<String> = mutableStateOf("")
    var title: MutableState<String> = mutableStateOf("")
}
