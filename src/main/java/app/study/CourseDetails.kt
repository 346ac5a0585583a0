package app.study

/**
 * 课程详情
 */
data class CourseDetails(
    /**
     * 课程id
     */
    val courseId: Long,
    /**
     * 课程标题
     */
    val courseTitle: String,

    /**
     * 用户id
     */
    val userId: Long,

    /**
     * 课程中的条目
     */
    val courseItems: List<CourseDetailItem>?,
)
