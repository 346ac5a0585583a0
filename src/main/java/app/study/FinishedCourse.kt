/*
 * Holds one category's finished courses together with the time string used to sort them.
 */
package app.study

data class FinishedCourse(
    /**
     * 类目
     */
    val category: Int,
    /**
     * 类目名字
     */
    val categoryName: String,
    /**
     * 排序时间
     */
    val sortTime: String,
    /**
     * 完成的课程列表
     */
    val courses: List<FinishedCourseDetail>
)
