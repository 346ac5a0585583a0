/*
 * Homework status and type codes, plus a helper that picks the feedback text to show by homework
 * type.
 */
package app.learning

// 待完成
const val HOMEWORK_STATUS_UNDO = 0
// 待老师点评
const val HOMEWORK_STATUS_WAIT_CHECK = 1
// 老师已点评
const val HOMEWORK_STATUS_CHECKED = 2
// 已处理完成
const val HOMEWORK_STATUS_DONE = 3
const val HOME_WORK_STATUS_REJECT = 4

const val HOMEWORK_TYPE_READING = 1
const val HOMEWORK_TYPE_WRITING = 2
const val HOMEWORK_TYPE_RW = 3

fun HomeworkFeedback.containerText(): String {
    // Only the writing type uses writingText3; reading, combined and any other type use
    // readingText2, and a null text becomes empty.
    return if (HOMEWORK_TYPE_WRITING == homeworkType)
        writingText3 ?: "" else readingText2 ?: ""
}
