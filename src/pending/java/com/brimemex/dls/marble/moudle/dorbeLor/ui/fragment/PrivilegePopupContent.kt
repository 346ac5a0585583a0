package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.foundation.ImageKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.t2_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.constraintlayout.compose.ConstraintLayoutScope

import androidx.compose.ui.res.painterResource

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import com.brimemex.dls.marble.compose.support.annotatedTextButton
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.soundClickable

import java.util.ArrayList
import java.util.Calendar

import androidx.compose.ui.unit.Dp

import app.certificate.PrivilegeInfo

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.border

/**
 * Body of the privilege-period popup, built inside a ConstraintLayout scope. It holds the title,
 * the start and end month boxes, the month summary, the buy button, the optional star-coin
 * exchange button and a note. The Calendar states and the two t2_2 values are shared with the
 * caller, so reads here follow the caller's latest selection.
 */
class PrivilegePopupContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val fragment: NewsHomePageFragment,
    private val dialog: ComposeKernelDialog,
    private val privilegeInfo: PrivilegeInfo,
    private val currentIndex: t2_2,
    private val currentStep: t2_2,
    private val selectStartTime: MutableState<Calendar>,
    private val selectEndTime: MutableState<Calendar>
) : Function2<Composer, Int, Unit> {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(p1: Composer, p2: Int) {
        // When the low two bits of p2 are 0b10 and p1.l() holds, nothing below is emitted in this
        // pass. Every other p2 value builds the full layout.
        if (p2 and 0x3 == 0x2 && p1.l()) {
            p1.y()
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(
                    1200550679,
                    p2,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)"
                )
            }

            // Written before scope.X() is sampled, so the snapshot below is taken before any child
            // constraints of this pass are declared.
            contentTracker.setValue(Unit)
            // Compared with scope.X() again at the end. A difference means the constraint set
            // changed during this pass, and onHelpersChanged is then handed to EffectsKt.k.
            val currentHelpersHashCode = scope.X()
            scope.b0()
            p1.G(703932842)

            // References of all parts placed in the popup
            val refs = scope.m0()
            val panelRef = refs.a()
            val titleUnderlineRef = refs.i()
            val titleRef = refs.j()
            val periodCardRef = refs.k()
            val periodInnerRef = refs.l()
            val startLabelRef = refs.m()
            val endLabelRef = refs.n()
            val dividerRef = refs.o()
            val startBoxRef = refs.p()
            val endBoxRef = refs.b()
            val startTextRef = refs.c()
            val endTextRef = refs.d()
            val startArrowRef = refs.e()
            val endArrowRef = refs.f()
            val summaryRef = refs.g()
            val closeRef = refs.h()
            // A second reference group from scope.m0(), holding the two buttons and the note.
            val buttonRefs = scope.m0()
            val buyButtonRef = buttonRefs.a()
            val exchangeButtonRef = buttonRefs.i()
            val noteRef = buttonRefs.j()

            // Read through the fragment's view model. Its value may be null, so every use below
            // goes through ?. and falls back to a default.
            val privilegeState = NewsHomePageFragment.viewModelOf(fragment).W()
            val closePainter = painterResource(R.drawable.icon_close_circle)
            val modifier = Modifier
            // Shared design size: the close icon is 32 square, and both month boxes are 32 tall.
            // At screenScale() 1.5 this becomes 48.
            val controlSize = 32f
            val closeIconModifier = modifier.size(Dp(screenScale() * controlSize))
            p1.G(-2055503094)
            var closeConstraints = p1.i0()
            val composerCompanion = Composer.a
            // The close constraints capture no reference, so they are created once and reused for
            // the life of this composition.
            if (closeConstraints == composerCompanion.a()) {
                closeConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$b`.INSTANCE
                p1.a0(closeConstraints)
            }
            p1.C()
            val closeIconConstrained =
                scope.k0(closeIconModifier, closeRef, closeConstraints as Function1<Any?, Unit>)
            p1.G(-2055495274)
            // The close action captures dialog and fragment, so it is rebuilt whenever either
            // check reports true.
            val closeInvalid = p1.F(dialog) or p1.k0(fragment)
            var closeAction = p1.i0()
            if (closeInvalid || closeAction == composerCompanion.a()) {
                closeAction = `NewsHomePageFragment$doShowPrivilegeWindow$1$m`(dialog, fragment)
                p1.a0(closeAction)
            }
            p1.C()
            ImageKt.b(
                closePainter, null,
                soundClickable(
                    closeIconConstrained,
                    null,
                    null,
                    false,
                    null,
                    null,
                    closeAction as Function0<Unit>, 31, null
                ),
                null,
                null,
                0.0f,
                null,
                p1,
                48,
                120
            )

            // Background panel; taller when a star-coin product is offered
            val colorCompanion = Color.b
            val panelPainter = ColorPainter(colorCompanion.w(), null)
            val panelWidth = Dp(411 * screenScale())
            // Panel is 411 wide and 277 tall, or 321 tall when starProduct is present. That is the
            // same condition that adds the exchange button at line 648. At scale 1.0 the panel is
            // 411×321 with the button and 411×277 without it.
            val panelDetail = privilegeState.value
            val panelModifier = modifier.size(panelWidth, Dp((if (panelDetail?.starProduct == null) 277 else 321) * screenScale())).clip(RoundedCornerShape(Dp(14 * screenScale())))
            p1.G(-2055469974)
            var panelConstraints = p1.i0()
            if (panelConstraints == composerCompanion.a()) {
                panelConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$t`.INSTANCE
                p1.a0(panelConstraints)
            }
            p1.C()
            ImageKt.b(
                panelPainter, null,
                scope.k0(panelModifier, panelRef, panelConstraints as Function1<Any?, Unit>),
                null, null, 0.0f, null, p1,
                48, 120
            )

            val underlinePainter = ColorPainter(Color(0xFFDAF4FF), null)
            // Only the height (5) is set here. Horizontal placement and width come from the
            // constraints tied to titleRef.
            val underlineModifier = modifier.height(Dp(5 * screenScale()))
            p1.G(-2055455164)
            // Rebuilt when titleRef's check reports true, so the underline stays attached to the
            // current title reference.
            val underlineInvalid = p1.F(titleRef)
            var underlineConstraints = p1.i0()
            if (underlineInvalid || underlineConstraints == composerCompanion.a()) {
                underlineConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$u`(titleRef)
                p1.a0(underlineConstraints)
            }
            p1.C()
            ImageKt.b(
                underlinePainter, null,
                scope.k0(underlineModifier, titleUnderlineRef, underlineConstraints as Function1<Any?, Unit>),
                null, null, 0.0f, null, p1,
                48, 120
            )

            val fontWeights = FontWeight.c
            val titleFontWeight = fontWeights.o()
            val titleColor = Color(0xDE121212)
            val titleSize = intToDpPacked(16)
            p1.G(-2055432771)
            val titleInvalid = p1.F(panelRef)
            var titleConstraints = p1.i0()
            if (titleInvalid || titleConstraints == composerCompanion.a()) {
                titleConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$v`(panelRef)
                p1.a0(titleConstraints)
            }
            p1.C()
            TextKt.c(
                "请选择思辨课课程周期",
                scope.k0(modifier, titleRef, titleConstraints as Function1<Any?, Unit>),
                titleColor, titleSize,
                null,
                titleFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 200070, 0, 131024
            )

            // The card and the inner band below share width 374 and corner radius 9 (cardCorner),
            // so the band lines up with the card's edges. The card is 116 tall and the band 84.
            val cardPainter = ColorPainter(Color(0xFFEDFAFF), null)
            val cardWidth = 374f
            val cardModifier = modifier.size(Dp(screenScale() * cardWidth), Dp(116 * screenScale()))
            p1.G(-2055415227)
            val cardInvalid = p1.F(panelRef) or p1.F(titleUnderlineRef)
            var cardConstraints = p1.i0()
            if (cardInvalid || cardConstraints == composerCompanion.a()) {
                cardConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$w`(panelRef, titleUnderlineRef)
                p1.a0(cardConstraints)
            }
            p1.C()
            val cardConstrained =
                scope.k0(cardModifier, periodCardRef, cardConstraints as Function1<Any?, Unit>)
            val cardCorner = 9f
            ImageKt.b(
                cardPainter, null,
                cardConstrained.clip(RoundedCornerShape(Dp(screenScale() * cardCorner))),
                null, null, 0.0f, null, p1,
                48, 120
            )

            val innerPainter = ColorPainter(Color(0xFFDAF4FF), null)
            val innerModifier = modifier.size(Dp(cardWidth * screenScale()), Dp(84 * screenScale()))
            p1.G(-2055395466)
            val innerInvalid = p1.F(panelRef) or p1.F(periodCardRef)
            var innerConstraints = p1.i0()
            if (innerInvalid || innerConstraints == composerCompanion.a()) {
                innerConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$x`(panelRef, periodCardRef)
                p1.a0(innerConstraints)
            }
            p1.C()
            ImageKt.b(
                innerPainter, null,
                scope.k0(innerModifier, periodInnerRef, innerConstraints as Function1<Any?, Unit>).clip(RoundedCornerShape(Dp(cardCorner * screenScale()))),
                null, null, 0.0f, null, p1,
                48, 120
            )

            val labelFontWeight = fontWeights.m()
            val labelColor = Color(0xDE121212)
            val labelSize = intToDpPacked(13)
            p1.G(-2055375316)
            // dividerRef is referenced here before the divider itself is placed further down.
            // ConstraintLayout resolves references when it measures, not in declaration order.
            val startLabelInvalid = p1.F(periodInnerRef) or p1.F(dividerRef)
            var startLabelConstraints = p1.i0()
            if (startLabelInvalid || startLabelConstraints == composerCompanion.a()) {
                startLabelConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$y`(periodInnerRef, dividerRef)
                p1.a0(startLabelConstraints)
            }
            p1.C()
            TextKt.c(
                "开始时间",
                scope.k0(modifier, startLabelRef, startLabelConstraints as Function1<Any?, Unit>),
                labelColor, labelSize, null,
                labelFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 200070, 0, 131024
            )

            val endLabelFontWeight = fontWeights.m()
            val endLabelColor = Color(0xDE121212)
            val endLabelSize = intToDpPacked(13)
            p1.G(-2055354616)
            val endLabelInvalid = p1.F(dividerRef) or p1.F(periodInnerRef)
            var endLabelConstraints = p1.i0()
            if (endLabelInvalid || endLabelConstraints == composerCompanion.a()) {
                endLabelConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$z`(dividerRef, periodInnerRef)
                p1.a0(endLabelConstraints)
            }
            p1.C()
            TextKt.c(
                "结束时间",
                scope.k0(modifier, endLabelRef, endLabelConstraints as Function1<Any?, Unit>),
                endLabelColor, endLabelSize, null,
                endLabelFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 200070, 0, 131024
            )

            // Short gradient line between the start and end time boxes
            val dividerPainter = ColorPainter(colorCompanion.s(), null)
            // 51×2 design units. The gradient runs from colorCompanion.s() at both ends to
            // 0xFF2890F1 at the midpoint (stop 0.5), so the line is strongest in the centre.
            val dividerModifier = modifier.size(Dp(51 * screenScale()), Dp(2 * screenScale()))
            p1.G(-2055333973)
            val dividerInvalid = p1.F(panelRef) or p1.F(periodInnerRef)
            var dividerConstraints = p1.i0()
            if (dividerInvalid || dividerConstraints == composerCompanion.a()) {
                dividerConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$c`(panelRef, periodInnerRef)
                p1.a0(dividerConstraints)
            }
            p1.C()
            val dividerConstrained =
                scope.k0(dividerModifier, dividerRef, dividerConstraints as Function1<Any?, Unit>)
            val brushCompanion = Brush.b
            ImageKt.b(
                dividerPainter, null,
                dividerConstrained.background(brush = Brush.a_2.d(
                        brushCompanion,
                        arrayOf(
                            0.0f to Color.n(colorCompanion.s()),
                            0.5f to Color.n(Color(0xFF2890F1)),
                            1.0f to Color.n(colorCompanion.s())
                        ),
                        0.0f, 0.0f, 0, 14, null
                    )),
                null, null, 0.0f, null, p1,
                48, 120
            )

            val startBoxPainter = ColorPainter(colorCompanion.s(), null)
            val boxWidth = 140f
            // Both month boxes are 140 wide and controlSize (32) tall, drawn with the same border
            // color and the same RoundedCornerShape(50) shape.
            val startBoxModifier = modifier.size(Dp(screenScale() * boxWidth), Dp(screenScale() * controlSize))
            p1.G(-2055300961)
            val startBoxInvalid = p1.F(startLabelRef) or p1.F(dividerRef)
            var startBoxConstraints = p1.i0()
            if (startBoxInvalid || startBoxConstraints == composerCompanion.a()) {
                startBoxConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$d`(startLabelRef, dividerRef)
                p1.a0(startBoxConstraints)
            }
            p1.C()
            val startBoxBackground = scope.k0(startBoxModifier, startBoxRef, startBoxConstraints as Function1<Any?, Unit>).background(colorCompanion.w(), RoundedCornerShape(50))
            // Border width is scaled like every other size: 1 at scale 2.0 gives 2.
            val borderWidth = 1f
            val startBoxBordered = startBoxBackground.border(Dp(screenScale() * borderWidth), Color(0xFFB8DEFF), RoundedCornerShape(50))
            p1.G(-2055277964)
            var startBoxClick = p1.i0()
            // Only checks whether a value is stored, not currentIndex or currentStep. The handler
            // therefore keeps the currentIndex and currentStep instances from the first pass.
            if (startBoxClick == composerCompanion.a()) {
                startBoxClick = `NewsHomePageFragment$doShowPrivilegeWindow$1$e`(currentIndex, currentStep)
                p1.a0(startBoxClick)
            }
            p1.C()
            ImageKt.b(
                startBoxPainter, null,
                soundClickable(
                    startBoxBordered, null, null, false, null, null,
                    startBoxClick as Function0<Unit>, 31, null
                ),
                null, null, 0.0f, null, p1,
                48, 120
            )

            val endBoxPainter = ColorPainter(colorCompanion.s(), null)
            val endBoxModifier = modifier.size(Dp(boxWidth * screenScale()), Dp(screenScale() * controlSize))
            p1.G(-2055257859)
            val endBoxInvalid = p1.F(endLabelRef) or p1.F(dividerRef)
            var endBoxConstraints = p1.i0()
            if (endBoxInvalid || endBoxConstraints == composerCompanion.a()) {
                endBoxConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$f`(endLabelRef, dividerRef)
                p1.a0(endBoxConstraints)
            }
            p1.C()
            val endBoxBordered = scope.k0(endBoxModifier, endBoxRef, endBoxConstraints as Function1<Any?, Unit>).background(colorCompanion.w(), RoundedCornerShape(50)).border(Dp(borderWidth * screenScale()), Color(0xFFB8DEFF), RoundedCornerShape(50))
            p1.G(-2055234926)
            var endBoxClick = p1.i0()
            // Same rule as the start box: built once with the first currentIndex and currentStep,
            // never rebuilt.
            if (endBoxClick == composerCompanion.a()) {
                endBoxClick = `NewsHomePageFragment$doShowPrivilegeWindow$1$g`(currentIndex, currentStep)
                p1.a0(endBoxClick)
            }
            p1.C()
            ImageKt.b(
                endBoxPainter, null,
                soundClickable(
                    endBoxBordered, null, null, false, null, null,
                    endBoxClick as Function0<Unit>, 31, null
                ),
                null, null, 0.0f, null, p1,
                48, 120
            )

            // selectStartTime.value is read during composition, so a new start month re-runs this
            // body and updates the label.
            val startTimeText = NewsHomePageFragment.formatMonthLabelOf(fragment, selectStartTime.value)
            val startTimeFontWeight = fontWeights.o()
            val startTimeColor = Color(0xFF2890F1)
            val startTimeSize = intToDpPacked(15)
            p1.G(-2055214035)
            val startTimeInvalid = p1.F(startBoxRef)
            var startTimeConstraints = p1.i0()
            if (startTimeInvalid || startTimeConstraints == composerCompanion.a()) {
                startTimeConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$h`(startBoxRef)
                p1.a0(startTimeConstraints)
            }
            p1.C()
            TextKt.c(
                startTimeText,
                scope.k0(modifier, startTextRef, startTimeConstraints as Function1<Any?, Unit>),
                startTimeColor, startTimeSize, null,
                startTimeFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 200064, 0, 131024
            )

            val endTimeText = NewsHomePageFragment.formatMonthLabelOf(fragment, selectEndTime.value)
            val endTimeFontWeight = fontWeights.o()
            val endTimeColor = Color(0xFF2890F1)
            val endTimeSize = intToDpPacked(15)
            p1.G(-2055194423)
            val endTimeInvalid = p1.F(endBoxRef)
            var endTimeConstraints = p1.i0()
            if (endTimeInvalid || endTimeConstraints == composerCompanion.a()) {
                endTimeConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$i`(endBoxRef)
                p1.a0(endTimeConstraints)
            }
            p1.C()
            TextKt.c(
                endTimeText,
                scope.k0(modifier, endTextRef, endTimeConstraints as Function1<Any?, Unit>),
                endTimeColor, endTimeSize, null,
                endTimeFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 200064, 0, 131024
            )

            val startArrowPainter = painterResource(R.drawable.icon_arrow_down)
            // Both arrows are 11 square and are constrained only against their own box reference.
            val arrowSize = 11f
            val startArrowModifier = modifier.size(Dp(screenScale() * arrowSize))
            p1.G(-2055176375)
            val startArrowInvalid = p1.F(startBoxRef)
            var startArrowConstraints = p1.i0()
            if (startArrowInvalid || startArrowConstraints == composerCompanion.a()) {
                startArrowConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$j`(startBoxRef)
                p1.a0(startArrowConstraints)
            }
            p1.C()
            ImageKt.b(
                startArrowPainter, null,
                scope.k0(startArrowModifier, startArrowRef, startArrowConstraints as Function1<Any?, Unit>),
                null, null, 0.0f, null, p1,
                48, 120
            )

            val endArrowPainter = painterResource(R.drawable.icon_arrow_down)
            val endArrowModifier = modifier.size(Dp(arrowSize * screenScale()))
            p1.G(-2055158395)
            val endArrowInvalid = p1.F(endBoxRef)
            var endArrowConstraints = p1.i0()
            if (endArrowInvalid || endArrowConstraints == composerCompanion.a()) {
                endArrowConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$k`(endBoxRef)
                p1.a0(endArrowConstraints)
            }
            p1.C()
            ImageKt.b(
                endArrowPainter, null,
                scope.k0(endArrowModifier, endArrowRef, endArrowConstraints as Function1<Any?, Unit>),
                null, null, 0.0f, null, p1,
                48, 120
            )

            // True while none of the selected months is already covered by a privilege
            p1.G(-2055149209)
            // Starts as true and is created once. It is also handed to the months computation
            // below, which receives the same MutableState object.
            var noOwnedMonthState = p1.i0()
            if (noOwnedMonthState == composerCompanion.a()) {
                noOwnedMonthState = SnapshotStateKt.l(true, null, 2, null)
                p1.a0(noOwnedMonthState)
            }
            val noOwnedMonth = noOwnedMonthState as MutableState<Boolean>
            p1.C()
            p1.G(-2055141456)
            var monthsState = p1.i0()
            // Created once. It captures the selectStartTime and selectEndTime state objects rather
            // than their current values.
            if (monthsState == composerCompanion.a()) {
                monthsState = SnapshotStateKt.e(
                    `NewsHomePageFragment$doShowPrivilegeWindow$1$a0`(
                        privilegeInfo,
                        noOwnedMonth,
                        fragment,
                        selectStartTime,
                        selectEndTime
                    )
                )
                p1.a0(monthsState)
            }
            // Only the list's size is used for display. The full list goes to the effect and to
            // the two button actions.
            val months = monthsState as State<ArrayList<*>>
            p1.C()

            val summaryStartText = NewsHomePageFragment.formatMonthLabelOf(fragment, selectStartTime.value)
            // Example: start "2024.03", end "2024.05", three months and noOwnedMonth false. This
            // gives "课程有效时间 2024.03～2024.05 共3个月，部分月份已有权益". When noOwnedMonth is true, nothing
            // follows the count.
            val summaryText = "课程有效时间 " + summaryStartText + "～" +
                    NewsHomePageFragment.formatMonthLabelOf(fragment, selectEndTime.value) + " 共" +
                    months.value.size + "个月" +
                    (if (noOwnedMonth.value) "" else "，部分月份已有权益")
            val summaryFontWeight = fontWeights.m()
            val summaryColor = Color(0xB8121212)
            val summarySize = intToDpPacked(11)
            p1.G(-2055003872)
            // The summary depends on three references. A change to any one of them rebuilds its
            // constraints.
            val summaryInvalid = p1.F(panelRef) or p1.F(periodInnerRef) or p1.F(periodCardRef)
            var summaryConstraints = p1.i0()
            if (summaryInvalid || summaryConstraints == composerCompanion.a()) {
                summaryConstraints =
                    `NewsHomePageFragment$doShowPrivilegeWindow$1$l`(panelRef, periodInnerRef, periodCardRef)
                p1.a0(summaryConstraints)
            }
            p1.C()
            TextKt.c(
                summaryText,
                scope.k0(modifier, summaryRef, summaryConstraints as Function1<Any?, Unit>),
                summaryColor, summarySize, null,
                summaryFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 200064, 0, 131024
            )

            val monthList = months.value
            p1.G(-2054990313)
            // Only privilegeInfo and fragment are checked. months is captured as the state object,
            // so a stale lambda still reads current values.
            val monthEffectInvalid = p1.k0(privilegeInfo) or p1.k0(fragment)
            var monthEffect = p1.i0()
            if (monthEffectInvalid || monthEffect == composerCompanion.a()) {
                monthEffect = `NewsHomePageFragment$doShowPrivilegeWindow$1$n`(privilegeInfo, fragment, months, null)
                p1.a0(monthEffect)
            }
            p1.C()
            // monthList is read from months here and passed to EffectsKt.h together with
            // monthEffect.
            EffectsKt.h(monthList, monthEffect as Function2<Any?, Any?, Any?>, p1, 0)

            // The buy and exchange buttons share width 297 and height 36. At scale 1.5 that is
            // 445.5×54.
            val buttonWidth = 297f
            val buttonWidthDp = Dp(screenScale() * buttonWidth)
            val buttonHeight = 36f
            val buyModifier = modifier.size(buttonWidthDp, Dp(screenScale() * buttonHeight))
            p1.G(-2054970967)
            val buyInvalid = p1.F(panelRef) or p1.F(periodCardRef)
            var buyConstraints = p1.i0()
            if (buyInvalid || buyConstraints == composerCompanion.a()) {
                buyConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$o`(panelRef, periodCardRef)
                p1.a0(buyConstraints)
            }
            p1.C()
            val buyConstrained = scope.k0(buyModifier, buyButtonRef, buyConstraints as Function1<Any?, Unit>)
            p1.G(-2054962987)
            // Rebuilt when dialog or privilegeState checks true. months is passed as the state, so
            // the click reads the list current at click time.
            val buyActionInvalid = p1.F(dialog) or p1.F(privilegeState)
            var buyAction = p1.i0()
            if (buyActionInvalid || buyAction == composerCompanion.a()) {
                buyAction = `NewsHomePageFragment$doShowPrivilegeWindow$1$p`(dialog, privilegeState, months)
                p1.a0(buyAction)
            }
            p1.C()
            val buyClickable = soundClickable(
                buyConstrained, null, null, false, null, null,
                buyAction as Function0<Unit>, 31, null
            )
            val buyBrush = Brush.a_2.d(
                brushCompanion,
                arrayOf(
                    0.0f to Color.n(Color(0xFFFF4D00)),
                    1.0f to Color.n(Color(0xFFFF8A2A))
                ),
                0.0f, 0.0f, 0, 14, null
            )

            // Button text: sale price, optional struck-through original price, then the action
            val buyText = AnnotatedString.Builder(0, 1, null)
            val priceFontWeight = fontWeights.o()
            val priceSize = intToDpPacked(21)
            // Every style opened with u is closed by q in a finally block. A failing append
            // therefore cannot leave later segments inside an open style.
            val priceStyle = buyText.u(
                SpanStyle(
                    0L, priceSize, priceFontWeight, null, null, null, null, 0L, null, null,
                    null, 0L, null, null, null, null, 65529, null
                )
            )
            try {
                // The price is in hundredths and divided as a Float, so the text follows
                // Float.toString. For example, 1990 gives "¥19.9", 2000 gives "¥20.0", and a
                // missing product gives "¥0.0".
                val salePrice = privilegeState.value?.product?.salePrice ?: 0
                buyText.n("¥" + salePrice / 100.0f)
            } finally {
                buyText.q(priceStyle)
            }
            buyText.n(" ")
            val discountDetail = privilegeState.value
            if (discountDetail != null) {
                val product = discountDetail.product
                // The struck-through original price appears only when product is non-null and
                // isHasDiscount is true. Otherwise the sale price is followed directly by the two
                // spaces and the action text.
                if (product != null && product.isHasDiscount) {
                    val originFontWeight = fontWeights.k()
                    val originSize = intToDpPacked(11)
                    val originShift = BaselineShift.e(0.23f)
                    val lineThrough = TextDecoration.b.b()
                    // Baseline shifted by 0.23 with a line-through, at size 11 against the 21 of
                    // the sale price.
                    val originStyle = buyText.u(
                        SpanStyle(
                            0L, originSize, originFontWeight, null, null, null, null, 0L,
                            BaselineShift.d(originShift), null, null, 0L, lineThrough, null, null, null, 61177, null
                        )
                    )
                    try {
                        // privilegeState.value is read again here rather than reusing product. A
                        // missing originPrice becomes 0, shown as "原价¥0.0".
                        val originPrice = privilegeState.value?.product?.originPrice ?: 0
                        buyText.n("原价¥" + originPrice / 100.0f)
                    } finally {
                        buyText.q(originStyle)
                    }
                }
            }
            // This space is always appended. Without a discount, the sale price and "立即购买" are
            // therefore separated by two spaces.
            buyText.n(" ")
            val buyActionFontWeight = fontWeights.o()
            val buyActionSize = intToDpPacked(14)
            val buyActionShift = BaselineShift.e(0.2f)
            val buyActionStyle = buyText.u(
                SpanStyle(
                    0L, buyActionSize, buyActionFontWeight, null, null, null, null, 0L,
                    BaselineShift.d(buyActionShift), null, null, 0L, null, null, null, null, 65273, null
                )
            )
            try {
                buyText.n("立即购买")
            } finally {
                buyText.q(buyActionStyle)
            }
            annotatedTextButton(
                buyClickable, 0L, buyBrush, null, buyText.x(), colorCompanion.w(), 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, p1, 196992, 0, 1048522
            )

            // Star-coin exchange button, shown only when a star product exists
            p1.G(-2054866010)
            // Same condition that makes the panel 321 tall. If the button were shown without it,
            // the panel would be 277 tall under this button.
            if (privilegeState.value?.starProduct != null) {
                val exchangeModifier = modifier.size(Dp(screenScale() * buttonWidth), Dp(buttonHeight * screenScale()))
                p1.G(-2054860245)
                // Placed against panelRef and buyButtonRef, so the exchange button follows the buy
                // button's position.
                val exchangeInvalid = p1.F(panelRef) or p1.F(buyButtonRef)
                var exchangeConstraints = p1.i0()
                if (exchangeInvalid || exchangeConstraints == composerCompanion.a()) {
                    exchangeConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$q`(panelRef, buyButtonRef)
                    p1.a0(exchangeConstraints)
                }
                p1.C()
                val exchangeConstrained =
                    scope.k0(exchangeModifier, exchangeButtonRef, exchangeConstraints as Function1<Any?, Unit>)
                p1.G(-2054852046)
                // Rebuilt when fragment, privilegeState or dialog checks true. months is captured
                // as the state, like the buy action.
                val exchangeActionInvalid = p1.k0(fragment) or p1.F(privilegeState) or p1.F(dialog)
                var exchangeAction = p1.i0()
                if (exchangeActionInvalid || exchangeAction == composerCompanion.a()) {
                    exchangeAction =
                        `NewsHomePageFragment$doShowPrivilegeWindow$1$r`(fragment, dialog, privilegeState, months)
                    p1.a0(exchangeAction)
                }
                p1.C()
                val exchangeClickable = soundClickable(
                    exchangeConstrained, null, null, false, null, null,
                    exchangeAction as Function0<Unit>, 31, null
                )
                val exchangeBackground = Color(0xFFFFE9E0)
                val exchangeTextColor = Color(0xFFFF5053)
                val exchangeText = AnnotatedString.Builder(0, 1, null)
                val costFontWeight = fontWeights.k()
                val costSize = intToDpPacked(11)
                val costShift = BaselineShift.e(0.05f)
                val costStyle = exchangeText.u(
                    SpanStyle(
                        0L, costSize, costFontWeight, null, null, null, null, 0L, BaselineShift.d(costShift),
                        null, null, 0L, null, null, null, null, 65273, null
                    )
                )
                try {
                    // starNum is read through ?. after a fresh read of privilegeState.value. If it
                    // is null, string concatenation produces "使用null星星币".
                    val starNum = privilegeState.value?.starProduct?.starNum
                    exchangeText.n("使用" + starNum + "星星币")
                } finally {
                    exchangeText.q(costStyle)
                }
                // Two spaces separate the cost from "立即兑换", against one space between the buy
                // segments.
                exchangeText.n("  ")
                val exchangeFontWeight = fontWeights.o()
                val exchangeSize = intToDpPacked(14)
                val exchangeStyle = exchangeText.u(
                    SpanStyle(
                        0L, exchangeSize, exchangeFontWeight, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, null, null, 65529, null
                    )
                )
                try {
                    exchangeText.n("立即兑换")
                } finally {
                    exchangeText.q(exchangeStyle)
                }
                annotatedTextButton(
                    exchangeClickable, exchangeBackground, null, null, exchangeText.x(), exchangeTextColor, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 196656, 0, 1048524
                )
            }
            p1.C()

            // Falls back to an empty string, so the note Text is still placed, and its reference
            // still exists, even when there is no detail.
            val note = privilegeState.value?.note ?: ""
            val noteFontWeight = fontWeights.m()
            val noteColor = Color(0xFFFF5053)
            val noteSize = intToDpPacked(11)
            p1.G(-2054783421)
            val noteInvalid = p1.F(panelRef)
            var noteConstraints = p1.i0()
            if (noteInvalid || noteConstraints == composerCompanion.a()) {
                noteConstraints = `NewsHomePageFragment$doShowPrivilegeWindow$1$s`(panelRef)
                p1.a0(noteConstraints)
            }
            p1.C()
            TextKt.c(
                note,
                scope.k0(modifier, noteRef, noteConstraints as Function1<Any?, Unit>),
                noteColor, noteSize, null,
                noteFontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p1, 200064, 0, 131024
            )
            p1.C()

            // Only when the constraint state sampled by scope.X() changed during this pass. An
            // unchanged pass schedules nothing.
            if (scope.X() != currentHelpersHashCode) {
                EffectsKt.k(onHelpersChanged, p1, 6)
            }
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        }
    }
}
