package com.brimemex.dls.marble.moudle.question.entity.request

/**
 * Builds the question page request for a ladder practice mode: the mode picks the module type,
 * and the pick type is the ladder one.
 */
object QuestionRequestFactory {

    @JvmStatic
    fun create(type: HeavenLadderQuestionType): QuestionRequest {
        val moduleType = when (type) {
            HeavenLadderQuestionType.DOT_EXAM -> QuestionModuleType.MODULE_LADDER_HEAVEN_DOT_EXAM
            HeavenLadderQuestionType.LEVEL_EXAM -> QuestionModuleType.MODULE_LADDER_HEAVEN_LEVEL_EXAM
            HeavenLadderQuestionType.SECTIONAL_EXAM -> QuestionModuleType.MODULE_LADDER_HEAVEN_SECTIONAL_EXAM
        }
        return QuestionRequest(moduleType.type, QuestionPickType.PICK_LADDER_HEAVEN.type)
    }
}
