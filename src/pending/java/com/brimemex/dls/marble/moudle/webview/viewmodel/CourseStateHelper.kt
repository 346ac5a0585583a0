package com.brimemex.dls.marble.moudle.webview.viewmodel

import kotlin.collections.r0_2
import app.study.CourseItem

/**
 * Null when no item has state 0; first tells whether exactly one has.
 */
fun List<CourseItem>.findUnfinishedCourse(): Pair<Boolean, String?>? {
    val unFinished = filter { it.state == 0 }
    return when (unFinished.isNotEmpty()) {
        true -> (unFinished.size == 1) to r0_2.J2(unFinished)?.courseId
        false -> null
    }
}
