/*
 * Groups courses under one category; getConverted flags each category's first course.
 */
package app.study

data class UserCourse(
    val category: Int,
    val categoryName: String,
    val courses: List<Course>,
    val sortTime: String
)
