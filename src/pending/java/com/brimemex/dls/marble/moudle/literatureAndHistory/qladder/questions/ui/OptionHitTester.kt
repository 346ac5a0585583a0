/*
 * Decides which blank a dropped option landed on and whether it belongs there, then updates the
 * question and the shared states. A blank is chosen by the center test first, or otherwise by the
 * largest overlap ratio. A correct pick marks the option selected and may end the question; a
 * wrong pick records the error and sets shakePosition.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.MutableState
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.reportEvent
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionOption
import r2.j_2
import app.ladder.util.LadderSoundHelper

class OptionHitTester(
    private val listFillRect: MutableState<HashMap<Int, j_2>>,
    private val vm: QuestionViewModel2,
    private val question: QuestionDetail,
    private val isOver: MutableState<Boolean>,
    private val shakePosition: MutableState<String>
) : Function2<j_2, QuestionOption, Boolean> {

    override fun invoke(rect: j_2, option: QuestionOption): Boolean {
        var maxOverlap = 0.0f
        var winnerIndex = -1
        for (entry in listFillRect.value.entries) {
            // Once a center hit sets maxOverlap to 1, the remaining entries are passed over, so
            // the first blank that contains the center wins.
            if (maxOverlap < 1.0f) {
                // a blank that already holds a correctly placed option is skipped
                val placed = question.options.firstOrNull {
                    it.isSelected && question.answerNoList.indexOf(it.optionNo) == entry.key
                }
                if (placed == null) {
                    if (entry.value.f(rect.o())) {
                        // the dropped option's center lies inside this blank
                        winnerIndex = entry.key
                        maxOverlap = 1.0f
                    } else if (entry.value.R(rect)) {
                        val intersection = entry.value.K(rect)
                        // This is the intersection's G times r product divided by the blank's; for
                        // example, 600 over 2000 gives 0.3. It must exceed the best so far, so a
                        // zero overlap never wins and a tie keeps the earlier entry.
                        val overlap = intersection.G() * intersection.r() / (entry.value.G() * entry.value.r())
                        if (overlap > maxOverlap) {
                            winnerIndex = entry.key
                            maxOverlap = overlap
                        }
                    }
                }
            }
        }
        // If no blank qualified, nothing is reported or changed, and true is returned.
        if (winnerIndex > -1) {
            AnalysisApi.reportEvent(
                "", "optionsClick",
                "ladderID", vm.ladderId.toString(),
                "knowledgePointID", vm.knowledgePointId.toString(),
                "processName", vm.processName.toString()
            )
            // The option's index in answerNoList must equal the blank key. An option missing from
            // the list gives -1, so it always counts as wrong.
            if (question.answerNoList.indexOf(option.optionNo) == winnerIndex) {
                option.isSelected = true
                // After any wrong drop, userError stays true, so later correct picks are not added
                // to userAnswer.
                if (!question.userError) {
                    question.userAnswer.add(Pair(winnerIndex, option.id))
                }
                LadderSoundHelper.playQuestionRight()
                val correctCount = question.answer.size
                val choiceCount = question.options.count { it.isSelected }
                // isOver turns true once the count of selected options reaches the answer size; it
                // is never reset here.
                if (correctCount == choiceCount) {
                    isOver.value = true
                }
                return false
            }
            LadderSoundHelper.playQuestionWrong()
            question.userAnswer.add(Pair(winnerIndex, option.id))
            question.userError = true
            // shakePosition becomes the answer number expected at the chosen blank.
            shakePosition.value = question.answerNoList[winnerIndex]
            return true
        }
        return true
    }
}
