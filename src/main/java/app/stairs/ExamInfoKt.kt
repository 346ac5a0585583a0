/*
 * Extension helpers on ExamModuleInfo: one picks the exam button label from examStatus, the other
 * reads the nullable full-marks flag as a plain Boolean.
 */
package app.stairs

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.stairs.bean.LadderExamStatus

fun ExamModuleInfo.getGo2ExamStr(): String {
    return when (examStatus) {
        // Only the waiting status gets the go-to-exam label; every other status, including unknown
        // ones, falls through to the retake label.
        LadderExamStatus.LADDER_WAITING.status -> ResUtils.getString(R.string.ladder_home_page_medal_go_exam)
        else -> ResUtils.getString(R.string.ladder_home_page_medal_re_go_exam)
    }
}

/**
 * A null isFullMarks counts as not full score.
 */
fun ExamModuleInfo.isFullScore() = isFullMarks == true
