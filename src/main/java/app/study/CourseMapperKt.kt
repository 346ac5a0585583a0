package app.study

// Points every item at the latest acquired certificate (or 0 if none), selects the item at that
// position and flags the last item as pending.
fun List<CertificateItem>.converted(result: StudyPlanResult) =
    mapIndexed { index, certificateItem ->
        certificateItem.apply {
            // Index of the first certificate flagged latestAcquired within result.certificates;
            // when none is flagged, 0.
            shouldSelectedPosition =
                result.certificates.find { it.latestAcquired }?.let { result.certificates.indexOf(it) } ?: 0
            // Items are changed in place, and selected is only ever set to true here, never
            // cleared.
            if (index == (result.certificates.find { it.latestAcquired }?.let { result.certificates.indexOf(it) } ?: 0)) {
                isSelected = true
            }
            if (index == size - 1) {
                pendingGot = true
            }
        }
    }


fun List<UserCourse>.getConvert2Items(): List<CourseItem2> {
    val items = mutableListOf<CourseItem2>()
    for (item in this) {
        items.addAll(item.getConverted())
    }
    return items
}

fun UserCourse.getConverted(): List<CourseItem2> {

    // Only each category's first course gets true in CourseExt; empty courses add nothing.
    return courses.mapIndexed { index, course ->
        CourseItem2(course, CourseExt(category, categoryName, index == 0))
    }
}
