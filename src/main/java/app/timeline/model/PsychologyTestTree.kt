package app.timeline.model

/**
 * One question of the school test and its answers; an answer may lead on to a further question.
 * remainLength is worked out on the client: the most questions still ahead from here.
 */
class PsychologyTestTree {
    var questionText: String? = null
    var answers: List<QuestionAnswer> = emptyList()
    var remainLength: Int = 0

    class QuestionAnswer {
        var answerText: String? = null
        var psychologySchoolTestTree: PsychologyTestTree? = null
    }
}
