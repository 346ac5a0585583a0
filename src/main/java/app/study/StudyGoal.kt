/*
 * Holds a user's study goal and classifies its plan type, by GoalCheckType type values, as daily
 * count, daily time or unset.
 */
package app.study

import com.brimemex.dls.marble.moudle.studyplan.model.GoalCheckType

/**
 * 学习目标信息
 */
data class StudyGoal(
    val finished: Boolean,
    val id: Long?,
    val planDuration: Int?, //  每天学习时长
    val planNum: Int?,      //  每天学习课程数量
    val planType: Int,     // GoalCheckType
    val userId: Long?
) {
    @Deprecated("may changed by then")
    val anisPlanType: Int
        get() = when(planType) {
            // NUM maps to 0, MINUTE to 1, and any other type to 2.
            GoalCheckType.NUM.type -> 0
            GoalCheckType.MINUTE.type -> 1
            else -> 2
        }

    fun isDailyNum() = planType == GoalCheckType.NUM.type

    fun isDailyTime() = planType == GoalCheckType.MINUTE.type

    /**
     * The three checks can overlap only if GoalCheckType values share a type.
     */
    fun isUnset() = planType == GoalCheckType.NONE.type
}
