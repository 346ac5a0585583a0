/*
 * Holds one question's type, index, and correct and user answer id lists. multipleSelect is
 * computed on each read and is true only for type 2, while param and enterParamPattern start at
 * defaults and can be reassigned.
 */
package com.brimemex.dls.marble.moudle.question.entity

class QuestionExt(
    val questionId: Long,
    val state: Int,
    val userAnswer: List<Long>?,
    val answer: List<Long>?,
    val questionType: Int,
    val optionName: String,
    val questionIndex: Int
) {
    //1: 单选，2：多选 目前只有2代表多选
    @MultipleQuestionModel
    val multipleSelect: Boolean
        get() = this.questionType == 2

    // 页面类型参数
    var param: QuestionViewEnterModel =
        QuestionViewEnterModel(QuestionModel.QUESTION_MODEL_STUDY_PLAN.model)

    // 不同页面对应的Transform
    var enterParamPattern: QuestionViewPatternEntity =
        QuestionViewPatternFactory.create(QuestionViewPattern.MODEL_ANSWER)
}
