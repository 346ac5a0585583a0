/*
 * Wraps a list of question items, which defaults to empty rather than null.
 */
package app.learning

data class TalkingQuestionSearchData(
    var list: List<TalkingQuestionQuestionItem> = emptyList()
)
