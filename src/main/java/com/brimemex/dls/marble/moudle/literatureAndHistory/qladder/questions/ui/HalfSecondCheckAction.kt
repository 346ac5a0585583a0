/*
 * Checks an answered question after a 500 ms pause. A wrong answer with a non-empty resolution
 * turns on the error flag, and any other case advances through nextQuestion. The check runs in a
 * coroutine launched in the given scope, so invoke returns at once.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HalfSecondCheckAction(
    private val scope: CoroutineScope,
    private val detail: QuestionDetail,
    private val showError: Ref.ObjectRef<MutableState<Boolean>>,
    private val nextQuestion: Function0<Unit>
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            delay(500)
            // Both conditions must hold, so a wrong answer whose resolution is null or empty still
            // advances.
            if (detail.userError && !detail.resolution.isNullOrEmpty()) {
                showError.element.value = true
            } else {
                nextQuestion()
            }
        }
    }
}
