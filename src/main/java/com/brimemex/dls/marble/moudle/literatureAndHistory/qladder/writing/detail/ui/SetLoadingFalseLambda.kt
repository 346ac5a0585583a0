/*
 * Must be invoked from a coroutine; it passes false, the same argument the lifecycle observer uses
 * on stop.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.WritingStep

/**
 * 挂起 Lambda：捕获 resultUI，调用 stopTts(false)
 */
class SetLoadingFalseLambda(private val resultUI: WritingStep.ChoiceStep) {
    suspend operator fun invoke(){
        resultUI.stopTts(false)
    }
}
