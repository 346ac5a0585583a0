/*
 * Flattens groups of finished courses into list items, tagging each with its group's category and
 * whether it is that group's first course.
 */
package app.study

fun List<FinishedCourse>.getConvert2Items(): List<CourseListItem> {

    val courseItems = mutableListOf<CourseListItem>()

    for (role in this) {
        // Only index 0 is flagged, so each non-empty group marks exactly one item as first and an
        // empty group adds none.
        val converted = role.courses.mapIndexed { index, course ->
            CourseListItem(course, CourseExt(role.category, role.categoryName, index == 0))
        }
        courseItems.addAll(converted)
    }

    return courseItems
}

/**
 * Same conversion for a single group.
 */
fun FinishedCourse.getConverted(): List<CourseListItem> {
    return courses.mapIndexed { index, course ->
        CourseListItem(course, CourseExt(category, categoryName, index == 0))
    }
}
