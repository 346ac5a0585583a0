/*
 * Maps an AskItem to a QuestionAnswer with an empty linkUrl, type 1, and an empty pointId when the
 * item has none.
 */
package app.stairs

fun convert2Question(askContent: AskItem): QuestionAnswer {
    return QuestionAnswer().apply {
        answerId = askContent.id
        linkUrl = ""
        questionContent = askContent.questionContent
        status = askContent.status
        type = 1
        pointId = askContent.pointId ?: ""
    }
}
