/*
 * Groups a course under a category and says whether its title is shown.
 */
package app.study

data class CourseExt(
    /**
     * 类目
     */
    val category: Int,
    /**
     * 类目名字
     */
    val categoryName: String,
    /**
     * 是否显示标题
     */
    val isShowTitle: Boolean = false
)
