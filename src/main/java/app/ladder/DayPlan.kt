package app.ladder

/**
 * One knowledge point of the study plan for a day (plan calendar of a day), with its tasks.
 * status: 0 unfinished, 1 finished, 2 start learning, 3 plan completed.
 */
data class DayPlan(
    val planId: Long? = null,
    val ladderId: Long? = null,
    val pointId: Long? = null,
    val ladderTitle: String? = null,
    val ladderTypeEnum: String? = null,
    val pointSortNo: Int? = null,
    val pointTitle: String? = null,
    val status: Int? = null,
    val isAdvanced: Boolean? = null,
    val linkUrl: String? = null,
    val stepNames: List<String>? = null,
    val tasks: List<DayTask>? = null,
    /** Days from today this plan belongs to (0 today). */
    val offset: Int = 0,
    val cover: String? = null,
    /** "0" when the tasks' finished marks are shown. */
    val batchId: String? = null,
) {
    /** Whether the reading/writing homework (type "2") is finished. */
    fun getWritingTaskState(): Boolean = tasks?.any { it.type == "2" && it.status == 1 } == true

    /** Finished question-bank practice tasks (type "3"). */
    fun getQuestionBankFinishedState(): Int = tasks?.count { it.type == "3" && it.status == 1 } ?: 0

    /** Finished depth tests (type "4"). */
    fun getDepthTestingState(): Int = tasks?.count { it.type == "4" && it.status == 1 } ?: 0
}
