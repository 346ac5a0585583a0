package app.study

/**
 * 课程的条目信息
 */
data class CourseDetailItem(
    /**
     * 封面
     */
    val articleCover: String?,
    /**
     * 文章id
     */
    val articleId: String?,
    /**
     * 文章schema
     */
    val articleSchema: String?,
    /**
     * 文章标题
     */
    val articleTitle: String?,
    /**
     * 课程id
     */
    val courseId: Long,
    /**
     * 课程条目id
     */
    val courseItemId: Long,
    /**
     * (已)完成状态
     */
    val state: Int,
    /**
     * 视频的id
     */
    val videoId: String?,
    /**
     * 视频的schema
     */
    val videoSchema: String?,
    /**
     * 视频的标题
     */
    val videoTitle: String?,
    /**
     * 用户id
     */
    val userId: Long
) {

    /**
     * 此条目是否含有 文章
     */
    val hasArticle: Boolean
        get() = !articleId.isNullOrEmpty()

    /**
     * 此条目是否含有 视频
     */
    val hasVideo: Boolean
        get() = !videoId.isNullOrEmpty()

    /**
     * 展示的标题
     */
    val showTitle: String
        get() = articleTitle ?: videoTitle ?: ""

    /**
     * 是否已完成
     */
    fun isFinished() = state == 1

}
