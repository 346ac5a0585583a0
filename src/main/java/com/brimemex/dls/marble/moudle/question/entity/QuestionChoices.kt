/*
 * Bundles a question's choices with its multiple-select flag and analysis-mode switch.
 */
package com.brimemex.dls.marble.moudle.question.entity

data class QuestionChoices(
    val questionChoiceItems: List<ChoiceItem>?,
    @MultipleQuestionModel
    val multipleSelect: Boolean = false,
    //是否是解析模式
    val analysisModel: Boolean = false
) {
}
