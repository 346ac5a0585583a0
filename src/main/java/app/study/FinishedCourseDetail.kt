package app.study

/**
 * 完成某一门课
 */
data class FinishedCourseDetail (
    val articleNum: Int,
    val videoNum: Int,
    val canRetest: Boolean,
    val cover: String,
    val finishedItemNum: Int,
    val grade: Int,
    val id: Long,
    val itemNum: Int,
    val title: String,
    val userId: Long
)
