package app.study

/**
 * A course of the user's study plan: its article and video counts and how many of its items are
 * finished (null when the server leaves them out).
 */
data class Course(
    val id: Long,
    val title: String,
    val cover: String?,
    val articleNum: Int,
    val videoNum: Int,
    val finishedItemNum: Int?,
    val itemNum: Int?
)
