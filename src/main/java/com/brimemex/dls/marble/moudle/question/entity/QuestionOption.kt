/*
 * Mutable option model whose isSelected setter copies into Compose state, so the UI recomposes
 * when the selection changes.
 */
package com.brimemex.dls.marble.moudle.question.entity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class QuestionOption {
    var id: Long? = null
    var imageUrl: String? = null
    var title: String? = null
    var optionNo: String? = ""
    var isSelected: Boolean = false
        set(value) {
            field = value
            uiSelected.value = value
        }
    /**
     * Created as false; the isSelected setter, not its initializer, keeps it in step.
     */
    val uiSelected: MutableState<Boolean> = mutableStateOf(isSelected)
    var isPlayingSound: MutableState<Int> = mutableStateOf(0)
}
