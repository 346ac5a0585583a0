/*
 * Pairs a course with its category extras and turns its finished and total item counts into a
 * whole-number percent string.
 */
package app.study

import java.math.RoundingMode
import java.text.DecimalFormat

data class CourseItem2(
    /**
     * 课程
     */
    val course: Course,
    /**
     * 扩展字段
     */
    val ext: CourseExt
) {
    /**
     * 获取课程的完成百分比
     */
    fun getCoursePercent(): String {
        // Any thrown exception, a null count or zero total items yields "0%".
        return kotlin.runCatching {
            val decimalFormat = DecimalFormat("0")
            // FLOOR drops the fraction, so 2 of 3 items gives 66.67 and prints "66%".
            decimalFormat.roundingMode = RoundingMode.FLOOR
            if (course.finishedItemNum != null && course.itemNum != null) {
                if (course.itemNum != 0) {
                    decimalFormat.format(course.finishedItemNum.toFloat() / course.itemNum.toFloat() * 100) + "%"
                } else {
                    "0%"
                }
            } else {
                "0%"
            }
        }.getOrElse {
            "0%"
        }
    }

}
