/*
 * Holds one result point's position and answer state. The state defaults to none, and the wrong,
 * right and none checks compare it with the AnswerState values.
 */
package com.brimemex.dls.marble.moudle.question.entity

class QuestionResultPoint(
    val index: Int,
    val point: QuestionCategory,
    val title: String? = null,
    val isWrong: Boolean? = null,
    val state: Int = AnswerState.ANSWER_STATE_NONE.state
) {

    /**
     * Only the point at index zero shows the title.
     */
    fun isShowTitle(): Boolean = index == 0

    fun isRealWrong(): Boolean {
        return state == AnswerState.ANSWER_STATE_WRONG.state
    }

    fun isRight(): Boolean = state == AnswerState.ANSWER_STATE_CORRECT.state

    fun isNone(): Boolean {
        return state == AnswerState.ANSWER_STATE_NONE.state
    }
}
