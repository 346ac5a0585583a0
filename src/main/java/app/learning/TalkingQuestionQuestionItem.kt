/*
 * Holds one question's id, picture URL and learned flag, each with a non-null default.
 */
package app.learning

data class TalkingQuestionQuestionItem(
    var id: Long = 0,
    var pictureUrl: String = "",
    var learned: Boolean = false, // 是否学习过此题
)
