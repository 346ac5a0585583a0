/*
 * Maps course items to their course item ids, keeping list order.
 */
package community.post

import app.study.CourseItem

fun List<CourseItem>.getConverted() =
        this.map {
            it.courseItemId
        }
