/*
 * Loads a fill-color QuestionResult by id and exposes it as Compose state. The request's flow
 * passes through applyPageStatus and is collected by FillColorResultCollector, which writes
 * fillColorState.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.base.BaseViewModel
import app.question2.QuestionResult
import kotlinx.coroutines.launch

class QLadderFillColorResultViewModel : BaseViewModel() {
    /**
     * Starts as null and stays null until the first response with data arrives.
     */
    val fillColorState: MutableState<QuestionResult?> by lazy { mutableStateOf(null) }

    fun getFillColorResult(id: Long) {
        viewModelScope.launch {
            applyPageStatus(
                suspendService.launch {
                    getImageFillColorResult(id)
                }
            ).collect(FillColorResultCollector(this@QLadderFillColorResultViewModel))
        }
    }
}
