package app.ladder

/**
 * One task of a study-plan day. type: "1" ladder climb, "2" reading/writing homework, "3" question
 * bank practice, "4" depth test; status 1 means finished.
 */
data class DayTask(
    val type: String? = null,
    val status: Int? = null,
    val linkUrl: String? = null,
    val requirement: String? = null,
    val tips: String? = null,
    /** In the landscape plan: the day this group is for ("TODAY", "NEXT_DAY", "WEEKEND"), with its tasks. */
    val scene: String? = null,
    val items: List<DayTask>? = null,
) {
    fun typeText(): String = when (type) {
        "1" -> "天梯攀登"
        "2" -> "读写作业"
        "3" -> "题库练习"
        "4" -> "深度测试"
        else -> ""
    }
}
