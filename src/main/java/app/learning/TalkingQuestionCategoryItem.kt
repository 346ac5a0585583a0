/*
 * Holds one category's id and name, defaulting to 0 and empty text.
 */
package app.learning

data class TalkingQuestionCategoryItem(
    var categoryId: Long = 0,
    var name: String = ""
)
