/*
 * Extension helpers that pick a semester's lessons, format a lesson's time range and copy a ladder
 * course item into a lesson item.
 */
package app.learning

/**
 * Semester 0 maps to the first term and 1 to the second; any other value gives null.
 */
fun YearLessons.activeLiveClassList(semester:Int): SemesterLessons? {
    return when (semester) {
        0 -> firstSemesterLesson
        1 -> secondSemesterLesson
        else -> null
    }
}

fun LiveLessonItem.displayTime(): String? {
    try {
        if(startTime.isNullOrEmpty())return null
        // Keeps startTime's first 16 characters and appends the five end characters stopping three
        // before its end; for a 19-character end that is indexes 11 to 15. Too short a string
        // throws, and the catch returns null.
        var time = startTime!!.substring(0,16)
        if(!endTime.isNullOrEmpty()){
            time +="-"+ endTime!!.substring(endTime!!.length - 8, endTime!!.length - 3)
        }
        return time
    }catch (e:Exception){
        return null
    }
}

fun LadderCourseItem.toLiveClassDetail(): LiveLessonItem {
    val liveLessonItem = LiveLessonItem()
    liveLessonItem.cover = cover
    liveLessonItem.id = id
    liveLessonItem.lessonStatus = courseStatus
    liveLessonItem.title = title
    return liveLessonItem
}
