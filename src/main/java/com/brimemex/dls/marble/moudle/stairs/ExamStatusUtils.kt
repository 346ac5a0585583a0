/*
 * Maps an exam's status code and two display flags to one of the STATE_ constants, with matching
 * overloads so ExamModuleInfo and LearnSection.ExamInfo give the same result.
 */
package com.brimemex.dls.marble.moudle.stairs

import app.stairs.ExamModuleInfo
import app.stairs.LearnSection

const val STATE_NONE = 0

const val STATE_PASSED = 1

const val STATE_IN_PROGRESS = 2

const val STATE_NOT_STARTED = 3

const val STATE_FULL_MARKS = 4

const val STATE_REVIEW = 5

const val STATE_UNKNOWN = 6

/**
 * A false shouldShowState returns STATE_NONE whatever the status. Otherwise 0 is passed, 2 is not
 * started, and any other code is unknown. Status 1 splits on review: review with isFullMarks true
 * gives 4, review with false or null gives 5, and no review gives 2.
 */
fun resolveExamState(shouldShowState: Boolean, review: Boolean, examInfo: ExamModuleInfo): Int {
    return when {
        !shouldShowState -> STATE_NONE
        else -> when (examInfo.examStatus) {
            0 -> STATE_PASSED
            1 -> when {
                review && examInfo.isFullMarks == true -> STATE_FULL_MARKS
                review -> STATE_REVIEW
                else -> STATE_IN_PROGRESS
            }
            2 -> STATE_NOT_STARTED
            else -> STATE_UNKNOWN
        }
    }
}

/**
 * Same branches as the ExamModuleInfo overload, so the two stay interchangeable.
 */
fun resolveExamState(shouldShowState: Boolean, review: Boolean, examInfo: LearnSection.ExamInfo): Int {
    return when {
        !shouldShowState -> STATE_NONE
        else -> when (examInfo.examStatus) {
            0 -> STATE_PASSED
            1 -> when {
                review && examInfo.isFullMarks == true -> STATE_FULL_MARKS
                review -> STATE_REVIEW
                else -> STATE_IN_PROGRESS
            }
            2 -> STATE_NOT_STARTED
            else -> STATE_UNKNOWN
        }
    }
}
