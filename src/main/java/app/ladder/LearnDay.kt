/*
 * Describes one day of the ladder calendar with its progress and UI flags. Equality and hash
 * depend only on day.
 */
package app.ladder

class LearnDay {
    // 是否是学习日
    var isLearnDay: Boolean? = false

    // 时间
    var day: String? = ""

    // 完成状态
    var completeStatus: Int? = 0

    // 星期
    var weekDay: Int? = 0

    // 当天学习点位数
    var learnedPointNum: Int? = 0

    // 当天总点位数
    var totalPointNum: Int? = 0

    // 是否是今天
    var isToday: Boolean = false

    // 是否选中
    var selected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LearnDay
        // Kotlin's null-safe equals makes two null days equal; selected, isToday and the progress
        // fields do not affect equality.
        return day.equals(other.day)
    }

    override fun hashCode(): Int {
        return day?.hashCode() ?: 0
    }
}
