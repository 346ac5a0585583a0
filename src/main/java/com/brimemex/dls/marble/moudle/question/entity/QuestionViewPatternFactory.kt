/*
 * Builds a QuestionViewPatternEntity for each view mode. Answer mode uses the default constructor,
 * analysis mode passes false and true by position, and check mode sets showFitting. In every
 * branch openStart turns on both openStartDialog and showCountDownText. @JvmOverloads lets Java
 * call create(model) without openStart.
 */
package com.brimemex.dls.marble.moudle.question.entity

class QuestionViewPatternFactory {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun create(model: QuestionViewPattern, openStart: Boolean = false): QuestionViewPatternEntity {
            return when (model) {
                QuestionViewPattern.MODEL_ANSWER -> {
                    QuestionViewPatternEntity().apply {
                        if (openStart) {
                            openStartDialog = true
                            showCountDownText = true
                        }
                    }
                }
                QuestionViewPattern.MODEL_ANALYSIS -> {
                    QuestionViewPatternEntity(
                        false,
                        true
                    ).apply {
                        if (openStart) {
                            openStartDialog = true
                            showCountDownText = true
                        }
                    }
                }
                QuestionViewPattern.MODEL_CHECK -> {
                    QuestionViewPatternEntity(
                        showFitting = true
                    ).apply {
                        if (openStart) {
                            openStartDialog = true
                            showCountDownText = true
                        }
                    }
                }
            }
        }
    }

}
