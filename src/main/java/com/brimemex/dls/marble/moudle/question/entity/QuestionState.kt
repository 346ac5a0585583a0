/*
 * Snapshot of one question's position in a set, plus its stem and choices; toString labels it
 * Question rather than QuestionState.
 */
package com.brimemex.dls.marble.moudle.question.entity

data class QuestionState(
    val totalCount: Int,
    val currentIndex: Int,
    val questionSetm: QuestionSetm,
    val questionChoices: QuestionChoices
) {
    fun isChoicePicOnly(): Boolean {
        return questionChoices.isPicModel()
    }

    override fun toString(): String {
        return "Question(totalCount=$totalCount, currentIndex=$currentIndex, questionSetm=$questionSetm, questionChoices=$questionChoices)"
    }
}
