package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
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
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.GradientButton
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.soundClick
import app.certificate.PrivilegeInfo
import java.util.Calendar

internal class PrivilegeWindowContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val totalStartTime: Calendar,
    private val totalEndTime: Calendar,
    private val newsAudioPrivilege: PrivilegeInfo,
    private val fragment: NewsHomePageFragment,
    private val currentStep: MutableIntState,
    private val currentSelectStartTime: MutableState<Calendar>,
    private val currentSelectEndTime: MutableState<Calendar>,
    private val currentIndex: MutableIntState,
) : @Composable Function0<Unit> {
    @Composable
    override fun invoke() {
        // Written on every composition, so anything observing contentTracker sees each
        // recomposition of this content.
        contentTracker.value = Unit
        // Captured before the helpers below are built. It is compared again at the end to tell
        // whether they changed.
        val state = scope.X()
        scope.b0()
        val references = scope.m0()
        val background = references.a()
        val yearPrev = references.i()
        val yearNext = references.j()
        val close = references.k()
        val yearText = references.l()
        val title = references.m()
        val grid = references.n()
        val cancelBtn = references.o()
        val confirmBtn = references.p()
        // Remembered without keys. The year is read once, from the start or end date according to
        // the step when first composed. Changing the step later keeps the shown year.
        val selectYearState: MutableIntState = remember {
            mutableIntStateOf(
                if (PrivilegeWindowState.readPrimaryIndex(currentStep) == 0) {
                    PrivilegeWindowState.readStartDateState(currentSelectStartTime).get(Calendar.YEAR)
                } else {
                    PrivilegeWindowState.readEndDateState(currentSelectEndTime).get(Calendar.YEAR)
                }
            )
        }
        // Every size is multiplied by getScreenScale(). For example, 32 at scale 1.5 gives 48dp.
        Image(
            painter = painterResource(id = R.drawable.icon_close_circle),
            contentDescription = null,
            modifier = scope.k0(
                Modifier.size((32 * getScreenScale()).dp),
                close,
                PrivilegeRowStartConstraintsAlt
            ).soundClick(
                onClick = remember {
                    // Action objects take state holders, not values, so one keyless instance per
                    // call site still sees current state.
                    ResetCounterAction(currentIndex)
                }
            )
        )
        val cardBG = ColorPainter(Color(0xFFDAF4FF))
        Image(
            painter = cardBG,
            contentDescription = null,
            modifier = scope.k0(
                Modifier.size((411 * getScreenScale()).dp, (321 * getScreenScale()).dp),
                background,
                PrivilegeDividerConstraints
            ).clip(
                RoundedCornerShape((14 * getScreenScale()).dp)
            )
        )
        val iconYearPre = painterResource(id = R.drawable.icon_news_audio_play_year_switch_pre)
        Image(
            painter = iconYearPre,
            contentDescription = null,
            modifier = scope.k0(
                Modifier.size((34 * getScreenScale()).dp),
                yearPrev,
                remember(background) {
                    ConstrainStartToAnchor(background)
                }
            ).alpha(
                if (totalStartTime.get(Calendar.YEAR) == PrivilegeWindowState.readSecondaryIndex(
                        selectYearState
                    )
                ) {
                    0.3f
                } else 1f
            ).soundClick(
                enabled = totalStartTime.get(Calendar.YEAR) != PrivilegeWindowState.readSecondaryIndex(
                    selectYearState
                ),
                onClick = remember {
                    // This action only runs while the enabled check above passes.
                    DecrementMonthAction(selectYearState)
                }
            )
        )
        val iconYearNext = painterResource(id = R.drawable.icon_news_audio_play_year_switch_next)
        Image(
            painter = iconYearNext,
            contentDescription = null,
            modifier = scope.k0(
                Modifier.size((34 * getScreenScale()).dp),
                yearNext,
                remember(background) {
                    ConstrainStartAndBottom(background)
                }
            ).alpha(
                if (totalEndTime.get(Calendar.YEAR) == PrivilegeWindowState.readSecondaryIndex(
                        selectYearState
                    )
                ) {
                    0.3f
                } else 1f
            ).soundClick(
                enabled = totalEndTime.get(Calendar.YEAR) != PrivilegeWindowState.readSecondaryIndex(
                    selectYearState
                ),
                onClick = remember {
                    IncrementMonthAction(selectYearState)
                }
            )
        )
        // Shows the year with a suffix, for example 2024 becomes "2024年".
        Text(
            text = "${PrivilegeWindowState.readSecondaryIndex(selectYearState)}年",
            modifier = scope.k0(
                Modifier,
                yearText,
                remember(background, yearPrev) {
                    ConstrainStartAndTop(background, yearPrev)
                }
            ),
            color = Color.Black,
            fontSize = scaledSp(23),
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = buildAnnotatedString {
                append("请选择 ")
                withStyle(style = SpanStyle(color = Color(0xFF2890F1), fontWeight = FontWeight.SemiBold)) {
                    // Only the highlighted span follows the step: start on step 0, end otherwise.
                    append(if (PrivilegeWindowState.readPrimaryIndex(currentStep) == 0) "订阅开始" else "订阅结束")
                }
                append(" 时间")
            },
            modifier = scope.k0(
                Modifier,
                title,
                remember(background) {
                    PrivilegeHeaderConstraints(background)
                }
            ),
            color = Color.Black,
            fontSize = scaledSp(14),
            fontWeight = FontWeight.Normal
        )
        // Fixed four columns with scaled 11dp gaps and 23dp side padding.
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = scope.k0(
                Modifier,
                grid,
                remember(background, title) {
                    PrivilegeTextConstraints(background, title)
                }
            ),
            horizontalArrangement = Arrangement.spacedBy((11 * getScreenScale()).dp),
            verticalArrangement = Arrangement.spacedBy((11 * getScreenScale()).dp),
            contentPadding = PaddingValues(horizontal = (23 * getScreenScale()).dp),
            content = remember(newsAudioPrivilege, fragment) {
                PrivilegeGridItems(
                    newsAudioPrivilege,
                    fragment,
                    selectYearState,
                    currentStep,
                    currentSelectEndTime,
                    currentSelectStartTime
                )
            }
        )
        GradientButton(
            modifier = scope.k0(
                Modifier.size((159 * getScreenScale()).dp, (36 * getScreenScale()).dp),
                cancelBtn,
                remember(background) {
                    CancelButtonConstraints(background)
                }
            ).soundClick(
                onClick = remember {
                    // On step 0 the label is "取消", otherwise "上一步". The label switches on the same
                    // step index as PreviousStepAction.
                    PreviousStepAction(currentStep, currentIndex)
                }
            ),
            background = Brush.verticalGradient(
                0.0f to Color(0xFFEBFDFF),
                0.8f to Color(0xFFD8FAFF),
                1.0f to Color(0xFFC6E5EA)
            ),
            shape = RoundedCornerShape((9 * getScreenScale()).dp),
            text = if (PrivilegeWindowState.readPrimaryIndex(
                    currentStep
                ) == 0
            ) "取消" else "上一步",
            textColor = Color(0xFF005965),
            fontSize = scaledSp(11),
            fontWeight = FontWeight.SemiBold
        )
        GradientButton(
            modifier = scope.k0(
                Modifier.size((159 * getScreenScale()).dp, (36 * getScreenScale()).dp),
                confirmBtn,
                remember(background) {
                    ConfirmButtonConstraints(background)
                }
            ).soundClick(
                onClick = remember {
                    // On step 0 the label is "下一步", otherwise "确认". This matches NextStepAction's
                    // two branches.
                    NextStepAction(
                        currentStep = currentStep,
                        currentIndex = currentIndex
                    )
                }
            ),
            background = Brush.verticalGradient(
                0.0f to Color(0xFFFFDF38),
                0.8f to Color(0xFFFFDF38),
                1.0f to Color(0xFFFDAE16)
            ),
            shape = RoundedCornerShape((9 * getScreenScale()).dp),
            text = if (PrivilegeWindowState.readPrimaryIndex(
                    currentStep
                ) == 0
            ) "下一步" else "确认",
            textColor = Color(0xFF673800),
            fontSize = scaledSp(11),
            fontWeight = FontWeight.SemiBold
        )
        // Helpers changed while composing: let the layout refresh them
        if (scope.X() != state) {
            // Deferred to after the composition is applied, so the layout is not refreshed
            // mid-composition.
            SideEffect(onHelpersChanged)
        }
    }

}
