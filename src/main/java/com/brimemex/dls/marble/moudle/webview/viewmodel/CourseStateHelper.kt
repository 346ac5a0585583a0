/*
 * Tells from course states whether any course is unfinished, and whether only one is.
 */
package com.brimemex.dls.marble.moudle.webview.viewmodel

import app.study.CourseItem

fun List<CourseItem>.findUnfinishedCourse(): Pair<Boolean, String?>? {
    val unFinished = filter { it.state == 0 }
    return when (unFinished.isNotEmpty()) {
        // If two courses have state 0, this gives false paired with the first one's courseId.
        true -> (unFinished.size == 1) to unFinished.firstOrNull()?.courseId
        false -> null
    }
}
