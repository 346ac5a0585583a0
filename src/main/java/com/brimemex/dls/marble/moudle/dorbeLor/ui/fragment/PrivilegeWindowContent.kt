/*
 * Draws a month picker card with Compose: a ConstraintLayout holds a close icon, year arrows, a
 * year label, a title, a fixed 4 by 3 month grid and two gradient buttons, all sized by the screen
 * scale. Every piece of state except the shown year is hoisted and passed in the constructor.
 * currentStep chooses whether currentSelectStartTime or currentSelectEndTime is read and
 * highlighted, and the Cancel button sets currentIndex to 0 on step 0. The shown year lives in
 * remembered local state that the arrows and every MonthCell share. Each cell asks
 * PrivilegeDateValidityCheck whether it may be tapped and hands taps to PrivilegeDateSelectAction;
 * the confirm button hands off to NextStepAction.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.certificate.PrivilegeInfo
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.GradientButton
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.soundClick
import java.util.Calendar

/**
 * The month picker page of the privilege popup. currentStep 0 picks the subscription start month
 * and any other value the end month; a year is switched with the arrows, bounded by the
 * privilege period's first and last year.
 */
internal class PrivilegeWindowContent(
    private val totalStartTime: Calendar,
    private val totalEndTime: Calendar,
    private val newsAudioPrivilege: PrivilegeInfo,
    private val fragment: NewsHomePageFragment,
    private val currentStep: MutableIntState,
    private val currentSelectStartTime: MutableState<Calendar>,
    private val currentSelectEndTime: MutableState<Calendar>,
    private val currentIndex: MutableIntState,
) {
    /**
     * Declared as the invoke operator, so a caller composes the page by calling the instance like
     * a function.
     */
    @Composable
    operator fun invoke() {
        // Every size below is a design value multiplied by this factor; at s = 1 the card is 411
        // by 321 dp.
        val s = getScreenScale()
        // remember has no keys, so the year is read only when the page first enters composition.
        // If currentStep changes while the page stays composed, the shown year does not jump to
        // the other date's year.
        val selectYearState: MutableIntState = remember {
            mutableIntStateOf(
                if (currentStep.intValue == 0) currentSelectStartTime.value.get(Calendar.YEAR)
                else currentSelectEndTime.value.get(Calendar.YEAR)
            )
        }
        ConstraintLayout {
            // Nine references are destructured from one createRefs call, one for each child
            // constrained below.
            val (background, yearPrev, yearNext, close, yearText, title, grid, cancelBtn, confirmBtn) = createRefs()
            // A plain colour painter serves as the card background, and the other children anchor
            // to its reference. clip comes after size and constrainAs, so the rounded 14dp corners
            // apply to the drawn rectangle.
            Image(
                painter = ColorPainter(Color(0xFFDAF4FF)),
                contentDescription = null,
                modifier = Modifier
                    .size((411 * s).dp, (321 * s).dp)
                    .constrainAs(background) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .clip(RoundedCornerShape((14 * s).dp))
            )
            // The click action is remembered once with the currentIndex state object, so it is not
            // rebuilt on recomposition.
            Image(
                painter = painterResource(id = R.drawable.icon_close_circle),
                contentDescription = null,
                modifier = Modifier
                    .size((32 * s).dp)
                    .constrainAs(close, PrivilegeRowStartConstraintsAlt)
                    .soundClick(onClick = remember { ResetCounterAction(currentIndex) })
            )
            // This is recomputed on each recomposition because it reads selectYearState. Once the
            // shown year equals the period's first year, the previous arrow is dimmed to 0.3 and
            // its click is disabled.
            val atFirstYear = totalStartTime.get(Calendar.YEAR) == selectYearState.intValue
            // The constraint lambda is remembered with background as its key, so a new one is
            // built only if that reference changes.
            Image(
                painter = painterResource(id = R.drawable.icon_news_audio_play_year_switch_pre),
                contentDescription = null,
                modifier = Modifier
                    .size((34 * s).dp)
                    .constrainAs(yearPrev, remember(background) { ConstrainStartToAnchor(background) })
                    .alpha(if (atFirstYear) 0.3f else 1f)
                    .soundClick(enabled = !atFirstYear, onClick = remember { DecrementMonthAction(selectYearState) })
            )
            // This mirrors the first-year check at the period's last year, which disables the next
            // arrow. If the period starts and ends in the same year, both arrows are disabled.
            val atLastYear = totalEndTime.get(Calendar.YEAR) == selectYearState.intValue
            Image(
                painter = painterResource(id = R.drawable.icon_news_audio_play_year_switch_next),
                contentDescription = null,
                modifier = Modifier
                    .size((34 * s).dp)
                    .constrainAs(yearNext, remember(background) { ConstrainStartAndBottom(background) })
                    .alpha(if (atLastYear) 0.3f else 1f)
                    .soundClick(enabled = !atLastYear, onClick = remember { IncrementMonthAction(selectYearState) })
            )
            // The label is the shown year's number followed by 年, and it recomposes whenever an
            // arrow changes selectYearState.
            Text(
                text = "${selectYearState.intValue}年",
                modifier = Modifier.constrainAs(yearText, remember(background, yearPrev) { ConstrainStartAndTop(background, yearPrev) }),
                color = Color.Black,
                fontSize = scaledSp(23),
                fontWeight = FontWeight.SemiBold
            )
            // Only the middle span changes with the step: 订阅开始 on step 0 and 订阅结束 otherwise, drawn
            // in the highlight blue and semibold.
            Text(
                text = buildAnnotatedString {
                    append("请选择 ")
                    withStyle(style = SpanStyle(color = Color(0xFF2890F1), fontWeight = FontWeight.SemiBold)) {
                        append(if (currentStep.intValue == 0) "订阅开始" else "订阅结束")
                    }
                    append(" 时间")
                },
                modifier = Modifier.constrainAs(title, remember(background) { PrivilegeHeaderConstraints(background) }),
                color = Color.Black,
                fontSize = scaledSp(14),
                fontWeight = FontWeight.Normal
            )
            // Fixed four columns with scaled 11dp gaps and 23dp side padding: three rows of months.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                    .height(((3 * 36 + 2 * 11) * s).dp)
                    .constrainAs(grid) {
                        // The grid starts 16 scaled dp below the title and spans the card's full
                        // width.
                        top.linkTo(title.bottom, (16 * s).dp)
                        start.linkTo(background.start)
                        end.linkTo(background.end)
                        // The cell width follows from the fixed width: (411 − 2·23 padding − 3·11
                        // gaps) / 4 = 83 scaled dp per column. The height above is (3·36 + 2·11)·s
                        // = 130·s, exactly three 36dp rows with two gaps. Scrolling is off, so all
                        // 12 months must fit.
                        width = Dimension.fillToConstraints
                    },
                horizontalArrangement = Arrangement.spacedBy((11 * s).dp),
                verticalArrangement = Arrangement.spacedBy((11 * s).dp),
                contentPadding = PaddingValues(horizontal = (23 * s).dp),
                userScrollEnabled = false
            ) {
                // The 12 indices run 0 to 11, which matches Calendar.MONTH numbering, where
                // January is 0.
                items(12) { month -> MonthCell(month, selectYearState) }
            }
            // The button sits bottom-left, inset 36 scaled dp from the card's start and 20 from
            // its bottom.
            GradientButton(
                modifier = Modifier
                    .size((159 * s).dp, (36 * s).dp)
                    .constrainAs(cancelBtn) {
                        start.linkTo(background.start, (36 * s).dp)
                        bottom.linkTo(background.bottom, (20 * s).dp)
                    }
                    .soundClick {
                        // On step 0 the label is "取消" and returns to the popup; otherwise it is
                        // "上一步" and goes back to the start month.
                        if (currentStep.intValue == 0) currentIndex.intValue = 0 else currentStep.intValue = 0
                    },
                background = Brush.verticalGradient(
                    0.0f to Color(0xFFEBFDFF),
                    0.8f to Color(0xFFD8FAFF),
                    1.0f to Color(0xFFC6E5EA)
                ),
                shape = RoundedCornerShape((9 * s).dp),
                text = if (currentStep.intValue == 0) "取消" else "上一步",
                textColor = Color(0xFF005965),
                fontSize = scaledSp(11),
                fontWeight = FontWeight.SemiBold
            )
            // The confirm button mirrors Cancel at the bottom-right. Its action is remembered once
            // with the same currentStep and currentIndex objects, and its label reads 下一步 on step
            // 0 and 确认 otherwise.
            GradientButton(
                modifier = Modifier
                    .size((159 * s).dp, (36 * s).dp)
                    .constrainAs(confirmBtn) {
                        end.linkTo(background.end, (36 * s).dp)
                        bottom.linkTo(background.bottom, (20 * s).dp)
                    }
                    .soundClick(onClick = remember { NextStepAction(currentStep = currentStep, currentIndex = currentIndex) }),
                background = Brush.verticalGradient(
                    0.0f to Color(0xFFFFDF38),
                    0.8f to Color(0xFFFFDF38),
                    1.0f to Color(0xFFFDAE16)
                ),
                shape = RoundedCornerShape((9 * s).dp),
                text = if (currentStep.intValue == 0) "下一步" else "确认",
                textColor = Color(0xFF673800),
                fontSize = scaledSp(11),
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    /**
     * One month of the shown year. The month being picked is highlighted; months the validity
     * check refuses (outside the period, already owned, or on the wrong side of the other date)
     * are dimmed and ignore taps.
     */
    @Composable
    private fun MonthCell(month: Int, selectYearState: MutableIntState) {
        val s = getScreenScale()
        // Reading .value here subscribes the cell to the date for the current step, so the cell
        // recomposes when that date or the step changes.
        val picked = if (currentStep.intValue == 0) currentSelectStartTime.value else currentSelectEndTime.value
        // Both year and month must match. For example, if the picked date is in the shown year
        // with MONTH 2, only cell 2 (labelled 3月) is highlighted.
        val selected = picked.get(Calendar.YEAR) == selectYearState.intValue && picked.get(Calendar.MONTH) == month
        // A new check object is built and invoked on every composition of the cell. It receives
        // both picked dates, so the chosen end month can depend on the start month and the
        // reverse.
        val valid = PrivilegeDateValidityCheck(
            newsAudioPrivilege, month, selectYearState, fragment, currentStep, currentSelectEndTime, currentSelectStartTime
        )()
        // The alpha condition keeps a selected cell at full opacity even when the check refuses
        // it. Taps depend only on valid, so such a cell looks active but ignores taps.
        Box(
            modifier = Modifier
                .height((36 * s).dp)
                .alpha(if (valid || selected) 1f else 0.4f)
                .background(if (selected) Color(0xFF2890F1) else Color.White, RoundedCornerShape((9 * s).dp))
                .soundClick(enabled = valid) {
                    // A new action is built on each tap with this cell's month and the shared year
                    // state, so it uses the year shown at tap time.
                    PrivilegeDateSelectAction(
                        currentStep, fragment, month, selectYearState, currentSelectStartTime, currentSelectEndTime
                    )()
                },
            contentAlignment = Alignment.Center
        ) {
            // The label adds 1 because month is zero-based, so index 0 shows 1月.
            Text(
                text = "${month + 1}月",
                color = if (selected) Color.White else Color(0xDE121212),
                fontSize = scaledSp(14),
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
