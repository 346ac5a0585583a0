/*
 * Holds one course entry's id, cover image, title, link and learn status; hasLearned is true only
 * when learnStatus equals 1, so any other value counts as not learned.
 */
package ai.model

/**
 * AI 课程列表中的单个课程条目。
 */
data class AICourseListItem(
    var courseId: Long = 0L,
    /** 课程封面图地址 */
    var coverImageUrl: String? = null,
    /** 学习状态：1=已学习 */
    var learnStatus: Int = 0,
    /** 课程标题 */
    var title: String? = null,
    /** 课程跳转链接 */
    var linkUrl: String? = null,
) {
    /**
     * 是否已学习（learnStatus == 1）。
     */
    val hasLearned: Boolean
        get() = learnStatus == 1

    /**
     * Lists all five constructor fields and leaves out the derived hasLearned.
     */
    override fun toString(): String {
        return "AICourseListItem(courseId=$courseId, coverImageUrl=$coverImageUrl, learnStatus=$learnStatus, title=$title, linkUrl=$linkUrl)"
    }
}
