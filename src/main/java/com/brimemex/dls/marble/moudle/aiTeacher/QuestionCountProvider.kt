/*
 * Returns the number of questions in the view model's current user info, or 0 when the state value
 * or its question list is null.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

class QuestionCountProvider(
    private val viewModel: AITeacherViewModel
): () -> Int {
    private fun getCurrentStepQuestionTotal(): Int {
        return viewModel.aiTeacherUserInfoState.value?.questionList?.size ?: 0
    }

    override fun invoke(): Int  = getCurrentStepQuestionTotal()
}
