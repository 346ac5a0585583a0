/*
 * Wraps a finished course with its category extension.
 */
package app.study

/**
 * 用户课程扩展
 */

class CourseListItem(
    val course: FinishedCourseDetail,
    val ext: CourseExt
) {
    /**
     * 1 if retestable, else 0.
     */
    val anisType get() = if (course.canRetest) 1 else 0
}
