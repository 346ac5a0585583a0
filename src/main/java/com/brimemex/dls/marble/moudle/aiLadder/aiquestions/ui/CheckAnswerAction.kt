/*
 * Waits one second in the given scope, then either sets the shared error flag or calls the
 * next-question callback.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CheckAnswerAction(
    private val scope: CoroutineScope,
    private val question: QuestionDetail,
    private val showError: MutableState<Boolean>,
    private val nextQuestion: () -> Unit
) {
    fun launchDelayedCheck() {
        scope.launch {
            delay(1000)
            // A wrong answer with an explanation shows the error view; otherwise move on.
            if (question.userError && question.resolution?.isNotEmpty() == true) {
                showError.value = true
            } else {
                nextQuestion()
            }
        }
    }
}
