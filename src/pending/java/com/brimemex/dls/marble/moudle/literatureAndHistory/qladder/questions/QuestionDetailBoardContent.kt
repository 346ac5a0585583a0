/*
 * Composable content for a constraint layout that shows an exam report: three figures in a row, a
 * summary flow row below them, and then a column of the report's questions. Each composition
 * resets the layout scope, creates fresh refs and places everything relative to the centred
 * correct-rate figure, with the two side figures attached to its start and end. The scope's
 * helpers hash is sampled before the reset and compared at the end, and onHelpersChanged is
 * scheduled as a side effect only when the hash changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.moudle.question.entity.Question1
import app.question2.ExamReport

class QuestionDetailBoardContent(
    val contentTracker: MutableState<Unit>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val activity: QLadderUnitReportActivity, private val report: ExamReport
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // The hash is sampled before the reset so the final check can tell whether redeclaring the
        // constraints changed the scope's helpers.
        val constraintHelperCount = scope.helpersHashCode
        scope.reset()
        // The refs are destructured in order: paperRef anchors the total count, correctRef the
        // correct rate, passRef the duration and timeRef the summary flow row.
        val constraintRefs = scope.createRefs()
        val paperRef = constraintRefs.component1()
        val correctRef = constraintRefs.component2()
        val passRef = constraintRefs.component3()
        val timeRef = constraintRefs.component4()
        val boardModifier = Modifier
        // The rate is scaled through BigDecimal and then truncated. For example, 0.29 gives 29
        // here, while 0.29 * 100 in Double gives 28.999999999999996, which would truncate to 28.
        activity.DataDisplay(
            modifier = with(scope) {
                boardModifier.constrainAs(correctRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
            },
            data = (report.correctRate.toBigDecimal() * 100.toBigDecimal()).toInt().toString(), unit = "%", "答题正确率"
        )
        // This figure sits on the start side of the rate figure with its top aligned to it; a null
        // totalNum shows as 0.
        activity.DataDisplay(
            modifier = with(scope) {
                boardModifier.constrainAs(paperRef) {
                    top.linkTo(correctRef.top)
                    end.linkTo(correctRef.start)
                }
            },
            data = "${report.totalNum ?: 0}", unit = "道", "题目总数"
        )
        // Minutes and seconds each pass through toInt, which drops any fraction, and this figure
        // sits on the end side of the rate figure.
        activity.DataDisplay(
            modifier = with(scope) {
                boardModifier.constrainAs(passRef) {
                    top.linkTo(correctRef.top)
                    start.linkTo(correctRef.end)
                }
            },
            data = "${report.timeInMinAndSec.first.toInt()}", unit = "分", "作答时长",
            "${report.timeInMinAndSec.second.toInt()}", "秒"
        )
        FlowRow(
            modifier = with(scope) {
                Modifier.fillMaxWidth().constrainAs(timeRef) {
                    top.linkTo(correctRef.bottom)
                }
            }
                .background(Color(0xFFF1FCF3), RoundedCornerShape((screenScale() * 14).dp))
                .padding((screenScale() * 14).dp),
            horizontalArrangement = Arrangement.spacedBy((screenScale() * 11).dp),
            verticalArrangement = Arrangement.spacedBy((11 * screenScale()).dp),
            content = ReportSummaryFlowContent(report)
        )
        val questionRef = scope.createRef()
        Column(
            modifier = with(scope) {
                Modifier.fillMaxWidth().constrainAs(questionRef) {
                    top.linkTo(timeRef.bottom)
                }
            },
            verticalArrangement = Arrangement.spacedBy((14 * screenScale()).dp)
        ) {
            // A null question list leaves the column empty; each question is passed its zero-based
            // index.
            report.questions?.forEachIndexed { questionIndex: Int, question: Question1 ->
                activity.QLadderChoiceQuestion(
                    modifier = Modifier
                        .fillMaxWidth(), questionIndex, question
                )
            }
        }
        // SideEffect runs only after the composition succeeds, so the callback fires at that point
        // and only when the helpers hash differs.
        if (constraintHelperCount != scope.helpersHashCode) SideEffect(onHelpersChanged)

    }

}
