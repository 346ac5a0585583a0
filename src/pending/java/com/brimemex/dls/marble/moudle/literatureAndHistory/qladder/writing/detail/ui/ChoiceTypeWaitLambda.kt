/*
 * Suspending wrapper that only calls await() on the choice step and returns once that call does.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.ui

import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.detail.WritingStep.ChoiceStep

suspend fun ChoiceTypeWaitLambda(uiChoiceType: ChoiceStep): Unit {
    uiChoiceType.await()
}
