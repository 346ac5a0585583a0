/*
 * After a one-second pause in a coroutine launched in the given scope, a wrong answer with a
 * non-empty resolution turns on the error flag. In any other case nextQuestion is called.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShortDelayCheckAction(
    private val scope: CoroutineScope,
    private val detail: QuestionDetail,
    private val showError: Ref.ObjectRef<MutableState<Boolean>>,
    private val nextQuestion: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            delay(1 * 1000)
            if (detail.userError && !detail.resolution.isNullOrEmpty()) {
                // showError.element is read after the delay, so whichever state the holder
                // contains at that moment is the one set.
                showError.element.value = true
            } else {
                nextQuestion()
            }
        }
    }
}
