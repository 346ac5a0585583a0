/*
 * Emits the children of a constraint layout that make up a subscription start/end time selection
 * panel: a rounded background, a close icon, previous and next year switches around a year title,
 * a styled hint, a four-column lazy grid filled by MonthGridBuilder, and cancel and confirm
 * gradient buttons. Each child is placed by handing its modifier, one of nine references from m0()
 * and a constraint lambda to k0 on the layout scope. currentStep picks start (0) or end for the
 * seeded year, the hint word and both button labels, and displayYear is one MutableIntState shared
 * by the switches, the title and the grid.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridDslKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.t4_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayoutScope

import androidx.compose.ui.res.painterResource

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ScreensKt
import com.brimemex.dls.marble.compose.support.TextsKt
import com.brimemex.dls.marble.compose.support.clickWithSound

import java.util.Calendar


import androidx.compose.ui.unit.Dp

import app.certificate.PrivilegeInfo

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.draw.clip

/**
 * Holds the inputs of one content pass. The MutableState and MutableIntState fields are passed on
 * by reference to the year seed, the grid builder and the click actions, while totalStartTime and
 * totalEndTime only bound the year switches through get(1), which is Calendar.YEAR.
 */
class PrivilegeConstraintContent(
    val contentTracker: MutableState<Any?>,
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val totalStartTime: Calendar,
    val totalEndTime: Calendar,
    val newsAudioPrivilege: PrivilegeInfo?,
    val fragment: NewsAudioPlayFragment,
    val currentStep: MutableIntState,
    val currentSelectStartTime: MutableState<Calendar>,
    val currentSelectEndTime: MutableState<Calendar>,
    val currentIndex: MutableIntState
) : Function2<Any?, Any?, Any?> {

    /**
     * Bridges the untyped Function2 call to the typed composable. A first argument that is not a
     * Composer, or a second that is not a Number, throws ClassCastException. The result is always
     * Unit.
     */
    override fun invoke(argument1: Any?, argument2: Any?): Any? {
        invoke(argument1 as Composer, (argument2 as Number).toInt())
        return Unit
    }

    /**
     * When the low two bits of changed equal 2 and composer.l() returns true, the whole body is
     * skipped and only composer.y() runs; for example changed = 6 gives 6 and 3 = 2. Any other
     * value, such as 0 or 1, runs the body below.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
        } else {
            // The p0 call here and the o0 call at the end are guarded by the same c0() check, so
            // on a given pass both run or neither does.
            if (ComposerKt.c0()) {
                ComposerKt.p0(
                    1200550679,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
                )
            }
            // Written on every pass that runs the body; the skipped branch above leaves it
            // untouched.
            contentTracker.value = Unit
            // Captured before any child is emitted so that it can be compared with X() after the
            // last child at the end of this method.
            val helpersHashCode = scope.X()
            scope.b0()
            val layoutScope = scope
            // Paired with the composer.C() call after the confirm button; each nested G call below
            // has its own matching C, and a child added here must keep those calls balanced.
            composer.G(36014363)
            // Nine references are taken, one per child in this order; each is passed to k0
            // together with that child's modifier, and several also serve as keys for other
            // children's constraint lambdas.
            val constrainedLayoutReferences = layoutScope.m0()
            val backgroundRef = constrainedLayoutReferences.a()
            val prevYearRef = constrainedLayoutReferences.i()
            val nextYearRef = constrainedLayoutReferences.j()
            val closeRef = constrainedLayoutReferences.k()
            val yearTitleRef = constrainedLayoutReferences.l()
            val hintRef = constrainedLayoutReferences.m()
            val gridRef = constrainedLayoutReferences.n()
            val cancelRef = constrainedLayoutReferences.o()
            val confirmRef = constrainedLayoutReferences.p()

            // Year shown in the picker, seeded from the selection of the current step
            composer.G(-1661417530)
            // Slot pattern used throughout: the stored value is read with i0(), and only when it
            // is the same object as composerCompanion.a() is a new value built and stored with
            // a0(); otherwise the earlier object is reused as is.
            var yearState = composer.i0()
            val composerCompanion = Composer.a
            if (yearState === composerCompanion.a()) {
                // The seed is Calendar.YEAR of the start selection when currentStep reads 0 and of
                // the end selection otherwise; for example a start of 2023 and an end of 2025 seed
                // 2023 at step 0 and 2025 at step 1. Because this runs only when the slot holds
                // the marker, a later currentStep change does not re-enter this branch by itself.
                yearState = t4_2.b(
                    if (NewsAudioPlayFragmentDoShowPrivilegeWindow.readIntValue(currentStep) == 0)
                        NewsAudioPlayFragmentDoShowPrivilegeWindow.readCalendarState(currentSelectStartTime).get(1)
                    else
                        NewsAudioPlayFragmentDoShowPrivilegeWindow.readCalendarCell(currentSelectEndTime).get(1)
                )
                composer.a0(yearState)
            }
            // The same MutableIntState drives the title text, both switch enabled checks, the
            // decrement and increment actions and the grid builder.
            val displayYear = yearState as MutableIntState
            composer.C()

            val closePainter = painterResource(R.drawable.icon_close_circle)
            val modifierCompanion = Modifier
            // Every size in this panel is a design value multiplied by ScreensKt.getScreenScale();
            // at a scale of 1.5 this icon is 48 dp square.
            val closeSize = modifierCompanion.size(Dp(32 * ScreensKt.getScreenScale()))
            composer.G(-1661393904)
            var closeConstraints = composer.i0()
            if (closeConstraints === composerCompanion.a()) {
                // Cached with no key check, so the same object serves every later pass.
                closeConstraints = PopupIconConstraints.instance
                composer.a0(closeConstraints)
            }
            val closeConstrain = closeConstraints as Function1<Any?, Unit>
            composer.C()
            val closeModifier = layoutScope.k0(closeSize, closeRef, closeConstrain)
            composer.G(-1661386288)
            var resetAction = composer.i0()
            if (resetAction === composerCompanion.a()) {
                // Built once around currentIndex; later passes reuse this action even if other
                // states change.
                resetAction = MonthCountResetAction(currentIndex)
                composer.a0(resetAction)
            }
            val onClose = resetAction as () -> Unit
            composer.C()
            ImageKt.b(
                closePainter,
                null,
                closeModifier.clickWithSound(onClick = onClose),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )

            val backgroundPainter = ColorPainter(Color(4292539647L), null)
            // At scale 1 the panel is 411 by 321 dp with a 14 dp corner clip; at scale 2 it is 822
            // by 642 with 28.
            val backgroundSize = modifierCompanion.size(Dp(411 * ScreensKt.getScreenScale()), Dp(321 * ScreensKt.getScreenScale()))
            composer.G(-1661371760)
            var backgroundConstraints = composer.i0()
            if (backgroundConstraints === composerCompanion.a()) {
                backgroundConstraints = ReferenceAnchorConstraints.INSTANCE
                composer.a0(backgroundConstraints)
            }
            val backgroundConstrain = backgroundConstraints as Function1<Any?, Unit>
            composer.C()
            ImageKt.b(
                backgroundPainter,
                null,
                layoutScope.k0(backgroundSize, backgroundRef, backgroundConstrain).clip(RoundedCornerShape(Dp(14 * ScreensKt.getScreenScale()))),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )

            val prevPainter = painterResource(R.drawable.icon_news_audio_play_year_switch_pre)
            val switchSize = 34f
            val prevSize = modifierCompanion.size(Dp(ScreensKt.getScreenScale() * switchSize))
            composer.G(-1661354319)
            // Keyed slot: the constraint lambda is rebuilt when composer.F(backgroundRef) returns
            // true or the slot still holds the marker, and in those cases it is recreated with the
            // current backgroundRef.
            val prevChanged = composer.F(backgroundRef)
            var prevConstraints = composer.i0()
            if (prevChanged || prevConstraints === composerCompanion.a()) {
                prevConstraints = PopupAnchorConstraints(backgroundRef)
                composer.a0(prevConstraints)
            }
            val prevConstrain = prevConstraints as Function1<Any?, Unit>
            composer.C()
            // The switch is dimmed and disabled once the first year of the range is shown
            val prevModifier = AlphaKt.a(
                layoutScope.k0(prevSize, prevYearRef, prevConstrain),
                if (totalStartTime.get(1) == NewsAudioPlayFragmentDoShowPrivilegeWindow.getIntSnapshot(displayYear)) 0.3f else 1.0f
            )
            // Disabled exactly when the shown year equals the year of totalStartTime, matching the
            // 0.3 alpha above. With a range starting in 2022, showing 2022 dims and disables this
            // switch, while showing 2023 leaves it at full alpha and clickable.
            val prevEnabled =
                totalStartTime.get(1) != NewsAudioPlayFragmentDoShowPrivilegeWindow.getIntSnapshot(displayYear)
            composer.G(-1661341071)
            var prevAction = composer.i0()
            if (prevAction === composerCompanion.a()) {
                // Built once around displayYear and reused; the enabled flag, not this action,
                // stops clicks at the range start.
                prevAction = MonthCountDecrementAction(displayYear)
                composer.a0(prevAction)
            }
            val onPrev = prevAction as () -> Unit
            composer.C()
            ImageKt.b(
                prevPainter,
                null,
                prevModifier.clickWithSound(enabled = prevEnabled, onClick = onPrev),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )

            val nextPainter = painterResource(R.drawable.icon_news_audio_play_year_switch_next)
            val nextSize = modifierCompanion.size(Dp(ScreensKt.getScreenScale() * switchSize))
            composer.G(-1661325619)
            // Same keyed rule as the previous switch, with PopupButtonConstraints in place of
            // PopupAnchorConstraints.
            val nextChanged = composer.F(backgroundRef)
            var nextConstraints = composer.i0()
            if (nextChanged || nextConstraints === composerCompanion.a()) {
                nextConstraints = PopupButtonConstraints(backgroundRef)
                composer.a0(nextConstraints)
            }
            val nextConstrain = nextConstraints as Function1<Any?, Unit>
            composer.C()
            // The switch is dimmed and disabled once the last year of the range is shown
            val nextModifier = AlphaKt.a(
                layoutScope.k0(nextSize, nextYearRef, nextConstrain),
                if (totalEndTime.get(1) == NewsAudioPlayFragmentDoShowPrivilegeWindow.getIntSnapshot(displayYear)) 0.3f else 1.0f
            )
            // Mirror of prevEnabled against totalEndTime: with a range ending in 2025, showing
            // 2025 gives alpha 0.3 and no click, and any other year gives full alpha.
            val nextEnabled =
                totalEndTime.get(1) != NewsAudioPlayFragmentDoShowPrivilegeWindow.getIntSnapshot(displayYear)
            composer.G(-1661312623)
            var nextAction = composer.i0()
            if (nextAction === composerCompanion.a()) {
                nextAction = MonthCountIncrementAction(displayYear)
                composer.a0(nextAction)
            }
            val onNext = nextAction as () -> Unit
            composer.C()
            ImageKt.b(
                nextPainter,
                null,
                nextModifier.clickWithSound(enabled = nextEnabled, onClick = onNext),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )

            // The year followed by the character 年, so 2024 shows as 2024年.
            val yearText = NewsAudioPlayFragmentDoShowPrivilegeWindow.getIntSnapshot(displayYear).toString() + "年"
            val fontWeights = FontWeight.c
            val yearWeight = fontWeights.o()
            val colors = Color.b
            val yearColor = colors.a()
            val yearFontSize = ScreensKt.doubleToDpPacked(23)
            composer.G(-1661296234)
            // Uses the non-short-circuit or, so both F calls run on every pass even when the first
            // is true; the title's lambda depends on both the background and the previous-switch
            // references.
            val yearChanged = composer.F(backgroundRef) or composer.F(prevYearRef)
            var yearConstraints = composer.i0()
            if (yearChanged || yearConstraints === composerCompanion.a()) {
                yearConstraints = PopupChainConstraints(backgroundRef, prevYearRef)
                composer.a0(yearConstraints)
            }
            val yearConstrain = yearConstraints as Function1<Any?, Unit>
            composer.C()
            TextKt.c(
                yearText,
                layoutScope.k0(modifierCompanion, yearTitleRef, yearConstrain),
                yearColor,
                yearFontSize,
                null,
                yearWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                200064,
                0,
                131024
            )

            // At step 0 the hint is built from 请选择 , 订阅开始 and 时间 (please select, subscription
            // start, time); at any other step the middle piece is 订阅结束 (subscription end). The
            // SpanStyle handed to u covers only the middle piece, which is appended between u and
            // q.
            val hintBuilder = AnnotatedString.Builder(0, 1, null)
            hintBuilder.n("请选择 ")
            val styleIndex = hintBuilder.u(
                SpanStyle(
                    Color(4280848625L),
                    0L,
                    fontWeights.o(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    65530,
                    null
                )
            )
            // q(styleIndex) sits in finally so it runs after the middle append even if that append
            // throws.
            try {
                hintBuilder.n(
                    if (NewsAudioPlayFragmentDoShowPrivilegeWindow.readIntValue(currentStep) == 0) "订阅开始" else "订阅结束"
                )
            } finally {
                hintBuilder.q(styleIndex)
            }
            hintBuilder.n(" 时间")
            val hintText = hintBuilder.x()
            val hintWeight = fontWeights.m()
            val hintColor = colors.a()
            val hintFontSize = ScreensKt.doubleToDpPacked(14)
            composer.G(-1661266077)
            // Keyed on backgroundRef only, like the switches and buttons.
            val hintChanged = composer.F(backgroundRef)
            var hintConstraints = composer.i0()
            if (hintChanged || hintConstraints === composerCompanion.a()) {
                hintConstraints = HintTextConstraints(backgroundRef)
                composer.a0(hintConstraints)
            }
            val hintConstrain = hintConstraints as Function1<Any?, Unit>
            composer.C()
            TextKt.d(
                hintText,
                layoutScope.k0(modifierCompanion, hintRef, hintConstrain),
                hintColor,
                hintFontSize,
                null,
                hintWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                200064,
                0,
                262096
            )

            // Fixed(4) gives four equal columns, so for example twelve items fill three rows.
            val gridCells = GridCells.Fixed(4)
            composer.G(-1661252154)
            val gridChanged = composer.F(backgroundRef) or composer.F(hintRef)
            var gridConstraints = composer.i0()
            if (gridChanged || gridConstraints === composerCompanion.a()) {
                gridConstraints = YearGridConstraints(backgroundRef, hintRef)
                composer.a0(gridConstraints)
            }
            val gridConstrain = gridConstraints as Function1<Any?, Unit>
            composer.C()
            val gridModifier = layoutScope.k0(modifierCompanion, gridRef, gridConstrain)
            val arrangement = Arrangement.a
            val gridSpacing = 11f
            // Row and column gaps are both 11 dp scaled, and the grid has 23 dp scaled padding on
            // its left and right only; at scale 1 those are 11 and 23.
            val horizontalSpacing = arrangement.z(Dp(ScreensKt.getScreenScale() * gridSpacing))
            val verticalSpacing = arrangement.z(Dp(gridSpacing * ScreensKt.getScreenScale()))
            val gridPadding = PaddingValues(horizontal = Dp(23 * ScreensKt.getScreenScale()))
            composer.G(-1661221153)
            // The grid body is rebuilt only when k0 returns true for newsAudioPrivilege or
            // fragment, or when the slot holds the marker. displayYear, currentStep and both
            // selection states are captured as the same objects and are not part of the key.
            val gridContentChanged = composer.k0(newsAudioPrivilege) or composer.k0(fragment)
            var gridContent = composer.i0()
            if (gridContentChanged || gridContent === composerCompanion.a()) {
                gridContent = MonthGridBuilder(
                    newsAudioPrivilege,
                    fragment,
                    displayYear,
                    currentStep,
                    currentSelectEndTime,
                    currentSelectStartTime
                )
                composer.a0(gridContent)
            }
            val gridBody = gridContent as Function1<Any?, Unit>
            composer.C()
            LazyGridDslKt.b(
                gridCells,
                gridModifier,
                null,
                gridPadding,
                false,
                verticalSpacing,
                horizontalSpacing,
                null,
                false,
                gridBody,
                composer,
                1772544,
                404
            )

            // Both buttons share a size of 159 by 36 dp scaled and a 9 dp scaled corner; at scale
            // 1.2 that is 190.8 by 43.2 with a 10.8 corner.
            val buttonWidth = 159f
            val cancelWidth = Dp(ScreensKt.getScreenScale() * buttonWidth)
            val buttonHeight = 36f
            val cancelSize = modifierCompanion.size(cancelWidth, Dp(ScreensKt.getScreenScale() * buttonHeight))
            composer.G(-1660961481)
            val cancelChanged = composer.F(backgroundRef)
            var cancelConstraints = composer.i0()
            if (cancelChanged || cancelConstraints === composerCompanion.a()) {
                cancelConstraints = StartConstraintLinks(backgroundRef)
                composer.a0(cancelConstraints)
            }
            val cancelConstrain = cancelConstraints as Function1<Any?, Unit>
            composer.C()
            val cancelConstrained = layoutScope.k0(cancelSize, cancelRef, cancelConstrain)
            composer.G(-1660953256)
            var backAction = composer.i0()
            if (backAction === composerCompanion.a()) {
                // Built once around currentStep and currentIndex, so later passes keep this first
                // instance as the cancel click.
                backAction = StartTimeBackAction(currentStep, currentIndex)
                composer.a0(backAction)
            }
            val onBack = backAction as () -> Unit
            composer.C()
            val cancelModifier = cancelConstrained.clickWithSound(onClick = onBack)
            val brushes = Brush.b
            // A three-stop gradient at fractions 0, 0.8 and 1.0 of its length.
            val cancelBrush = Brush.Companion.t(
                brushes,
                arrayOf(
                    Pair(0.0f, Color.n(ColorKt.d(4293656063L))),
                    Pair(0.8f, Color.n(ColorKt.d(4292410111L))),
                    Pair(1.0f, Color.n(ColorKt.d(4291225066L)))
                ),
                0.0f,
                0.0f,
                0,
                14,
                null
            )
            val cornerRadius = 9f
            val cancelShape = RoundedCornerShape(Dp(ScreensKt.getScreenScale() * cornerRadius))
            // The label is 取消 (cancel) at step 0 and 上一步 (previous step) at any other step.
            val cancelText =
                if (NewsAudioPlayFragmentDoShowPrivilegeWindow.readIntValue(currentStep) == 0) "取消" else "上一步"
            val cancelWeight = fontWeights.o()
            TextsKt.gradientTextButton(
                cancelModifier,
                0L,
                cancelBrush,
                cancelShape,
                cancelText,
                Color(4278212965L),
                ScreensKt.doubleToDpPacked(11),
                null,
                cancelWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                102433152,
                0,
                1048194
            )

            val confirmSize = modifierCompanion.size(Dp(buttonWidth * ScreensKt.getScreenScale()), Dp(buttonHeight * ScreensKt.getScreenScale()))
            composer.G(-1660911405)
            val confirmChanged = composer.F(backgroundRef)
            var confirmConstraints = composer.i0()
            if (confirmChanged || confirmConstraints === composerCompanion.a()) {
                confirmConstraints = PrivilegeIconConstraint(backgroundRef)
                composer.a0(confirmConstraints)
            }
            val confirmConstrain = confirmConstraints as Function1<Any?, Unit>
            composer.C()
            val confirmConstrained = layoutScope.k0(confirmSize, confirmRef, confirmConstrain)
            composer.G(-1660903307)
            var stepAction = composer.i0()
            if (stepAction === composerCompanion.a()) {
                // Captures the same currentStep and currentIndex as the cancel action and, like
                // it, is built once.
                stepAction = PrivilegeStepClickAction(currentStep, currentIndex)
                composer.a0(stepAction)
            }
            val onStep = stepAction as () -> Unit
            composer.C()
            val confirmModifier = confirmConstrained.clickWithSound(onClick = onStep)
            // The first two stops share one color value, so the first 80 percent of the gradient
            // is flat before it blends into the last color.
            val confirmBrush = Brush.Companion.t(
                brushes,
                arrayOf(
                    Pair(0.0f, Color.n(ColorKt.d(4294958904L))),
                    Pair(0.8f, Color.n(ColorKt.d(4294958904L))),
                    Pair(1.0f, Color.n(ColorKt.d(4294815254L)))
                ),
                0.0f,
                0.0f,
                0,
                14,
                null
            )
            val confirmShape = RoundedCornerShape(Dp(ScreensKt.getScreenScale() * cornerRadius))
            // The label is 下一步 (next step) at step 0 and 确认 (confirm) otherwise.
            val confirmText =
                if (NewsAudioPlayFragmentDoShowPrivilegeWindow.readIntValue(currentStep) == 0) "下一步" else "确认"
            val confirmWeight = fontWeights.o()
            TextsKt.gradientTextButton(
                confirmModifier,
                0L,
                confirmBrush,
                confirmShape,
                confirmText,
                Color(4284954624L),
                ScreensKt.doubleToDpPacked(11),
                null,
                confirmWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                102433152,
                0,
                1048194
            )
            // Pairs with composer.G(36014363) before the references, and must stay after the last
            // child.
            composer.C()
            // A different X() value after the children than the one captured before them is the
            // only case in which onHelpersChanged is passed to EffectsKt.k.
            if (scope.X() != helpersHashCode) {
                EffectsKt.k(onHelpersChanged, composer, 6)
            }
            // Pairs with the p0 call at the top under the same guard.
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        }
    }
}
