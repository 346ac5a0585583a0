/*
 * Study statistics for one user, with derived display strings for progress and today's duration.
 */
package app.study

data class StudyStatistics(
    val todayDuration: String,
    val durationDay: String,
    val durationHour: String,
    val finishedCourseNum: Int,
    val totalCourseNum: Int,
    val userId: Int,
) {
    /**
     * Truncates the percentage, so 3 of 8 finished courses gives "37%".
     */
    val anisProgress: String
        get() = runCatching {
            (finishedCourseNum.toFloat() / totalCourseNum * 100).toInt().toString() + "%"
        }.getOrDefault("")
    /**
     * Multiplies todayDuration by 60; non-numeric text gives an empty string.
     */
    val anisDuration: String
        get() = runCatching {
            (todayDuration.toInt().times(60)).toString()
        }.getOrDefault("")
}
