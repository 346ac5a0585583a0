/*
 * Composes the body of a recording dialog inside a ConstraintLayout. It lays out a centered row
 * with a timer icon and a text built from recordTime, a Lottie animation and a clickable finish
 * label, then a second column holding the prompt's title and content, plus a close icon pinned to
 * the parent's top end. Each UI node is emitted by hand through the Composer, and the existing
 * node is reused on recomposition. Click handlers and constraint blocks are kept in the
 * composition and rebuilt only when their checked inputs change. After emission, a change in the
 * scope's helper hash schedules onHelpersChanged as a side effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.dialog

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.l5_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.layout.s6_2
import androidx.compose.foundation.w5_2
import androidx.compose.material3.d60_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.a9_2
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.l9_2
import androidx.compose.runtime.r4_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.p2_2
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.r2_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.compose.LottieViews
import com.brimemex.dls.marble.compose.support.ScreenScale
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.ComposeDialogFragment
import java.util.Objects
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import com.brimemex.dls.marble.compose.support.clickable
import com.brimemex.dls.marble.compose.support.simpleClick

/**
 * Holds what the content needs across passes: the ConstraintLayout scope and its tracker state,
 * the lazily resolved view models, the hosting fragment, view and activity handed to the finish
 * and close actions, and the record state read here or passed on. Compose invokes it with the
 * composer and the changed bit mask.
 */
class RecordDialogContentBlock(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val sttViewModel: Lazy<StreamRecognitionAudioTextViewModel>,
    private val thisApply: ComposeDialogFragment,
    private val receiveText: a9_2<String>,
    private val recordParam: RecordParam,
    private val audioUploadViewModel: Lazy<AudioUploadViewModel>,
    private val thisApply1: ComposeView,
    private val activity: BaseActivity,
    private val listener: Function1<Boolean, Unit>,
    private val recordTime: r4_2,
    private val isRecordFinish: MutableState<Boolean>,
    private val textScrollState: w5_2,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits equal 2, no input is known to have changed, so if the composer
        // allows skipping, the nodes from the last pass are kept. For example, changed = 6 gives 6
        // and 3 = 2 and may skip, while changed = 7 gives 3 and always composes.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing starts only while a trace is running, and traceEventEnd at the end is gated the
        // same way, so the two calls stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                1200550679,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
            )
        }
        // Assigned on every pass that is not skipped, so any reader of contentTracker learns that
        // the content was composed again.
        contentTracker.value = Unit
        // The helper hash is read before reset so it can be compared with the value after all
        // constraints have been declared again by the check at the end.
        val previousHelpersHashCode = scope.helpersHashCode
        scope.reset()
        composer.startReplaceGroup(-2098162542)
        // Three fresh refs are taken from the scope after reset, one each for the close icon, the
        // row and the text column.
        val (closeRef, rowRef, textRef) = scope.createRefs()
        val alignments = Alignment.Companion
        val rowAlignment = Alignment.CenterHorizontally
        composer.startReplaceGroup(1849434622)
        // The row constraint object is stored on the first composition and read back afterwards,
        // and with no keys checked it is never replaced.
        var rowConstraints: Any? = composer.rememberedValue()
        if (rowConstraints == Composer.Empty) {
            rowConstraints = BackgroundConstraints
            composer.updateRememberedValue(rowConstraints)
        }
        composer.endReplaceGroup()
        val rowModifier = with(scope) {
            // constrainAs needs the layout scope as receiver, which is why the modifier is built
            // inside with(scope).
            Modifier.constrainAs(rowRef, rowConstraints as Function1<ConstrainScope, Unit>)
        }
        val arrangement = Arrangement
        val rowPolicy = o0_2.b(arrangement.y(), rowAlignment, composer, 48)
        val rowKeyHash = androidx.compose.runtime.c0_2.l(composer, 0).hashCode()
        val rowLocalMap = composer.currentCompositionLocalMap
        val rowMaterialized = androidx.compose.ui.o_2.n(composer, rowModifier)
        val uiNode = ComposeUiNode.Companion
        val rowFactory = uiNode.b()
        // Emitting a node needs an applier, and when the composer has none, invalidApplier is
        // called and composition stops with an error instead of creating a detached node.
        if (!Objects.nonNull(composer.applier)) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On the first composition a new row node is created from the factory, and on later passes
        // useNode steps onto the existing node so it is reused rather than rebuilt.
        if (composer.inserting) {
            composer.createNode(rowFactory)
        } else {
            composer.useNode()
        }
        val rowUpdater = l9_2.d(composer)
        l9_2.o(rowUpdater, rowPolicy, uiNode.f())
        l9_2.o(rowUpdater, rowLocalMap, uiNode.h())
        l9_2.i(rowUpdater, rowKeyHash, uiNode.c())
        l9_2.l(rowUpdater, uiNode.a())
        l9_2.o(rowUpdater, rowMaterialized, uiNode.g())

        // Countdown icon with the elapsed seconds on top
        val boxPolicy = androidx.compose.foundation.layout.c0_2.k(Alignment.Center, false)
        val boxKeyHash = androidx.compose.runtime.c0_2.l(composer, 0).hashCode()
        val boxLocalMap = composer.currentCompositionLocalMap
        val boxMaterialized = androidx.compose.ui.o_2.n(composer, Modifier)
        val boxFactory = uiNode.b()
        if (!Objects.nonNull(composer.applier)) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(boxFactory)
        } else {
            composer.useNode()
        }
        val boxUpdater = l9_2.d(composer)
        l9_2.o(boxUpdater, boxPolicy, uiNode.f())
        l9_2.o(boxUpdater, boxLocalMap, uiNode.h())
        l9_2.i(boxUpdater, boxKeyHash, uiNode.c())
        l9_2.l(boxUpdater, uiNode.a())
        l9_2.o(boxUpdater, boxMaterialized, uiNode.g())
        val timerPainter = l4.e_2.c(R.drawable.icon_record_time, composer, 6)
        // The timer icon's side is 57 dp scaled by ScreenScale.factor(), so a factor of 1.5 gives
        // 85.5 dp.
        val timerSize = Modifier.size(Dp(57 * ScreenScale.factor()))
        val painterStable = Painter.`$stable`
        Image(timerPainter, "倒计时", timerSize, null, null, 0.0f, null, composer, painterStable or 0x30, 120)
        // The label is the string form of recordTime.g() with an s appended, so a value of 12
        // shows as 12s.
        val timeText = recordTime.g().toString() + "s"
        val timeFontSize = ScreenScale.sp(13)
        val colors = p2_2.b
        d60_2.t(
            timeText, null, colors.w(), null, timeFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 384, 0, 262122
        )
        // Closes the box node opened above, because each startReusableNode must be matched by
        // exactly one endNode for later nodes to land in the right parent.
        composer.endNode()

        val lottieWidth = Modifier.width(Dp(268 * ScreenScale.factor()))
        // This value is shared by the animation height and both sides of the close icon, so
        // changing it resizes both; with a factor of 1 the animation is 268 by 32 dp and the close
        // icon 32 by 32 dp.
        val iconSize = 32f
        LottieViews.assetAnimation(
            "teen_ladder_audio_playing_green.json",
            lottieWidth.height(Dp(ScreenScale.factor() * iconSize)),
            composer,
            6
        )
        val finishColor = p2_2.w(colors.w(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null)
        val finishFontSize = ScreenScale.sp(11)
        val smallSpacing = 9f
        val finishModifier = s6_2.v(Modifier, 0.0f, 0.0f, 0.0f, Dp(ScreenScale.factor() * smallSpacing), 7, null)
        composer.startReplaceGroup(-1224400529)
        // The finish action is rebuilt when receiveText, recordParam or listener changes, or when
        // any of the checked instances differs. Otherwise the stored instance is handed to the
        // click modifier again, which keeps the lambda identity stable across passes.
        val finishChanged = composer.changed(receiveText) or composer.changed(recordParam) or
            composer.changedInstance(sttViewModel) or composer.changedInstance(thisApply) or
            composer.changedInstance(audioUploadViewModel) or composer.changedInstance(thisApply1) or
            composer.changedInstance(activity) or composer.changed(listener)
        var finishAction: Any? = composer.rememberedValue()
        if (finishChanged || finishAction == Composer.Empty) {
            finishAction = FinishRecordAction(
                isRecordFinish,
                receiveText,
                recordTime,
                recordParam,
                thisApply1,
                activity,
                listener,
                thisApply,
                sttViewModel,
                audioUploadViewModel
            )
            composer.updateRememberedValue(finishAction)
        }
        val onFinish = finishAction as Function0<Unit>
        composer.endReplaceGroup()
        d60_2.t(
            "点击结束",
            s6_2.r(
                ModifierClicks.clickable(finishModifier, null, null, false, null, null, onFinish, 31, null),
                Dp(18 * ScreenScale.factor())
            ),
            finishColor, null, finishFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 390, 0, 262120
        )
        // Ends the row node, which holds the box, the animation and the finish label.
        composer.endNode()

        // Recognized text area below the recording row
        val textArrangement = arrangement.m()
        val textAlignment = Alignment.CenterHorizontally
        composer.startReplaceGroup(5004770)
        // The text column's constraints depend on rowRef, so a new TextColumnConstraints is built
        // only when that ref differs from the last pass.
        val textChanged = composer.changed(rowRef)
        var textConstraints: Any? = composer.rememberedValue()
        if (textChanged || textConstraints == Composer.Empty) {
            textConstraints = TextColumnConstraints(rowRef)
            composer.updateRememberedValue(textConstraints)
        }
        val textConstrainBlock = textConstraints as Function1<ConstrainScope, Unit>
        composer.endReplaceGroup()
        val textModifier = s6_2.v(
            with(scope) { Modifier.constrainAs(textRef, textConstrainBlock) },
            0.0f,
            Dp(11 * ScreenScale.factor()),
            0.0f,
            0.0f,
            13,
            null
        )
        val textPolicy = o0_2.b(textArrangement, textAlignment, composer, 54)
        val textKeyHash = androidx.compose.runtime.c0_2.l(composer, 0).hashCode()
        val textLocalMap = composer.currentCompositionLocalMap
        val textMaterialized = androidx.compose.ui.o_2.n(composer, textModifier)
        val textFactory = uiNode.b()
        if (!Objects.nonNull(composer.applier)) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(textFactory)
        } else {
            composer.useNode()
        }
        val textUpdater = l9_2.d(composer)
        l9_2.o(textUpdater, textPolicy, uiNode.f())
        l9_2.o(textUpdater, textLocalMap, uiNode.h())
        l9_2.i(textUpdater, textKeyHash, uiNode.c())
        l9_2.l(textUpdater, uiNode.a())
        l9_2.o(textUpdater, textMaterialized, uiNode.g())
        val scrollAlignment = Alignment.CenterHorizontally
        // The inner column takes 70 percent of the maximum width, and textScrollState comes from
        // outside this block rather than being created here.
        val scrollModifier = s6_2.t(
            l5_2.m(Modifier.fillMaxWidth(0.7f), textScrollState, false, null, false, 14, null),
            0.0f,
            Dp(10 * ScreenScale.factor()),
            1,
            null
        )
        val scrollPolicy = o0_2.b(arrangement.y(), scrollAlignment, composer, 48)
        val scrollKeyHash = androidx.compose.runtime.c0_2.l(composer, 0).hashCode()
        val scrollLocalMap = composer.currentCompositionLocalMap
        val scrollMaterialized = androidx.compose.ui.o_2.n(composer, scrollModifier)
        val scrollFactory = uiNode.b()
        if (!Objects.nonNull(composer.applier)) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(scrollFactory)
        } else {
            composer.useNode()
        }
        val scrollUpdater = l9_2.d(composer)
        l9_2.o(scrollUpdater, scrollPolicy, uiNode.f())
        l9_2.o(scrollUpdater, scrollLocalMap, uiNode.h())
        l9_2.i(scrollUpdater, scrollKeyHash, uiNode.c())
        l9_2.l(scrollUpdater, uiNode.a())
        l9_2.o(scrollUpdater, scrollMaterialized, uiNode.g())
        // Title and content are taken directly from recordParam and drawn at 16 sp and 17 sp
        // through ScreenScale.sp, with smallSpacing scaled by factor() passed for the content
        // modifier as it was for the finish label.
        val title = recordParam.title
        val titleFontSize = ScreenScale.sp(16)
        d60_2.t(
            title, null, r2_2.d(4282760696L), null, titleFontSize, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 384, 0, 262122
        )
        val content = recordParam.content
        val contentFontSize = ScreenScale.sp(17)
        val contentColor = r2_2.d(3774873599L)
        d60_2.t(
            content,
            s6_2.v(Modifier, 0.0f, Dp(ScreenScale.factor() * smallSpacing), 0.0f, 0.0f, 13, null),
            contentColor, null, contentFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 432, 0, 262120
        )
        // The two endNode calls close the inner scroll column first and then the text column, in
        // reverse order of opening.
        composer.endNode()
        composer.endNode()

        val closePainter = l4.e_2.c(R.drawable.icon_close_circle, composer, 6)
        composer.startReplaceGroup(-1633490746)
        // The close action is rebuilt only when the view model holder or the fragment instance
        // changes, and otherwise the remembered one is reused.
        val closeChanged = composer.changedInstance(sttViewModel) or composer.changedInstance(thisApply)
        var closeAction: Any? = composer.rememberedValue()
        if (closeChanged || closeAction == Composer.Empty) {
            closeAction = CloseRecordAction(sttViewModel, thisApply)
            composer.updateRememberedValue(closeAction)
        }
        val onClose = closeAction as Function0<Unit>
        composer.endReplaceGroup()
        val closeClickModifier = Modifier.simpleClick(onClose)
        // This uses the same group key as the row constraints above, and the two remembered slots
        // are matched by their position in the enclosing group, so reordering these groups can
        // change which stored value is read back.
        composer.startReplaceGroup(1849434622)
        var closeConstraints: Any? = composer.rememberedValue()
        if (closeConstraints == Composer.Empty) {
            closeConstraints = CloseButtonConstraints
            composer.updateRememberedValue(closeConstraints)
        }
        val closeConstrainBlock = closeConstraints as Function1<ConstrainScope, Unit>
        composer.endReplaceGroup()
        // The close icon is made clickable, constrained to closeRef at the parent's top end, and
        // sized iconSize by iconSize in scaled dp.
        Image(
            closePainter,
            "关闭",
            s6_2.r(
                    with(scope) { closeClickModifier.constrainAs(closeRef, closeConstrainBlock) }.width(
                    Dp(iconSize * ScreenScale.factor())
                ),
                Dp(iconSize * ScreenScale.factor())
            ),
            null,
            null,
            0.0f,
            null,
            composer,
            painterStable or 0x30,
            120
        )
        // The empty group keeps the group structure the same on every pass, and the
        // endReplaceGroup after it closes the group opened before the refs were created.
        composer.startReplaceGroup(-344591606)
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        // A different helper hash means the declared helpers changed since the previous pass, so
        // onHelpersChanged runs through SideEffect after the composition is applied rather than
        // during it.
        if (scope.helpersHashCode != previousHelpersHashCode) {
            SideEffect(onHelpersChanged, composer, 6)
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
