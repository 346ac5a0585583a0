/*
 * A numbered question entry whose mutable state is compared against one AnswerState value by each
 * of the three checks below.
 */
package com.brimemex.dls.marble.moudle.question.entity

import androidx.annotation.Keep

@Keep
class QuestionAssignmentItem (
    val index:Int,
    val indexText:String,
    val isAnsweredOrRight:Boolean,
    val isRightOrWrongModel: Boolean = false
) {
    /**
     * Holds the AnswerState's state value rather than the enum, so a value matching none leaves
     * all checks false.
     */
    var state =  AnswerState.ANSWER_STATE_NONE.state

    fun isNone(): Boolean {
        return  state== AnswerState.ANSWER_STATE_NONE.state
    }
    fun isRight(): Boolean {
        return state== AnswerState.ANSWER_STATE_CORRECT.state
    }

    fun isRealWrong(): Boolean {
        return state== AnswerState.ANSWER_STATE_WRONG.state
    }
}
