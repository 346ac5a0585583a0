/*
 * Holds one nullable, mutable course id for a course detail request; it stays null unless set.
 */
package com.brimemex.dls.marble.moudle.studyplan.backend

import androidx.annotation.Keep

import app.annotations2.ExecutableMarker

@Keep
data class CourseDetailRequest @ExecutableMarker constructor(
        /**
         * 课程id
         */
        var courseId:Long? = null
)
