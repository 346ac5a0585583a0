/*
 * Wraps the list of categories, which defaults to empty rather than null.
 */
package app.learning

data class TalkingQuestionHomeResponse(
    var categoryList: List<TalkingQuestionCategoryItem> = emptyList()
)
