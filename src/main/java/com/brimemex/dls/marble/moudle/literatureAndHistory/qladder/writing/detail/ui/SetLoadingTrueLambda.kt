/*
 * Must be invoked from a coroutine; it differs from SetLoadingFalseLambda only by passing true to
 * stopTts.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.WritingStep

/**
 * 挂起 Lambda：捕获 resultUI，调用 stopTts(true)
 */
class SetLoadingTrueLambda(private val resultUI: WritingStep.ChoiceStep) {
    suspend operator fun invoke(){
        resultUI.stopTts(true)
    }
}
