/*
 * Search response with category, grade and an optional question list.
 */
package app.learning

data class TalkingQuestionSearchResponse(
    var categoryId: Long = 0,
    var grade: Long = 0,
    var questionList: TalkingQuestionSearchData? = null
)
