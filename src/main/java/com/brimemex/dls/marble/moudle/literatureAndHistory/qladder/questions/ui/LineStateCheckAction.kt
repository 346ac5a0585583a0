/*
 * After a one-second pause in a coroutine launched in the given scope, a wrong answer with a
 * non-empty resolution turns on the error flag. Otherwise the code moves to the next question
 * while switching lineState off and back on.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LineStateCheckAction(
    private val scope: CoroutineScope,
    private val detail: QuestionDetail,
    private val showError: Ref.ObjectRef<MutableState<Boolean>>,
    private val nextQuestion: Function0<Unit>,
    private val lineState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            delay(1000)
            if (detail.userError && !detail.resolution.isNullOrEmpty()) {
                showError.element.value = true
            } else {
                // Hide the line briefly while moving to the next question
                lineState.value = false
                // The 100 ms gap keeps lineState false for a moment before nextQuestion runs and
                // the state is set back to true.
                delay(100)
                nextQuestion()
                // lineState is set back to true only on this path, and the error path leaves it
                // unchanged.
                lineState.value = true
            }
        }
    }
}
