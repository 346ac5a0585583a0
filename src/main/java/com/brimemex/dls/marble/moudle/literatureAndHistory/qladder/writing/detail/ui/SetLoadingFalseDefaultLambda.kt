/*
 * Must be invoked from a coroutine; it forwards to stopTts without an argument, so stopTts's own
 * default decides the flag.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.WritingStep

/**
 * 挂起 Lambda：捕获 resultUI，以默认参数调用 stopTts
 */
class SetLoadingFalseDefaultLambda(private val resultUI: WritingStep.ChoiceStep) {
    suspend operator fun invoke(){
        resultUI.stopTts()
    }
}
