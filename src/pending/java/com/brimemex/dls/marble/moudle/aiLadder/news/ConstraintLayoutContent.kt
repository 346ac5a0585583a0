/*
 * Composes a ConstraintLayout dialog body: a white rounded background, a title text and two
 * buttons, each bound to one reference from the scope. The title and both buttons are constrained
 * relative to the background reference. Clicks on the cancel button run DismissAction(dialog), and
 * clicks on the confirm button run SubmitAction with the fragment, node and dialog. After all
 * components are declared, a ConstraintLayoutCallback sharing the scope, the start/end states and
 * the channel is passed to EffectsKt.k.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.news

import androidx.compose.foundation.k1_2
import androidx.compose.material3.a8_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.compose.support.BtnTextKt
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.Dp
import model.PointInfo
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.compose.support.soundClickable
import com.brimemex.dls.marble.compose.support.getScreenScale

/**
 * contentTracker and compositionSource are written only here. start, end and channel pass straight
 * through to ConstraintLayoutCallback, while dialog, fragment and node feed only the click
 * actions.
 */
class ConstraintLayoutContent(private val contentTracker: MutableState<Unit>, private val compositionSource: Ref<CompositionSource>, private val scope: ConstraintLayoutScope, private val channel: Channel<RawConstraintSet>, private val start: MutableState<RawConstraintSet?>, private val end: MutableState<RawConstraintSet?>, private val dialog: ComposeKernelDialog, private val fragment: AILadderNewsPracticeReportFragment, private val node: PointInfo) : Function2<Composer, Int, Unit> {

    /**
     * Needed because values read back from composer slots are cast to function types before use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and composer.l() is
        // true. For example, changed = 6 gives 6 and 3 = 2, so it may skip, while changed = 7
        // gives 3, so the body always runs.
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
            return
        }
        // Written only after the skip check, so an early return leaves it untouched.
        contentTracker.value = Unit
        // Only the first run moves the source from Unknown to Content; any other value already set
        // is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        scope.b0()
        composer.G(-846370908)
        // scope.b0() runs before the references are taken from m0(). Each of the four references
        // is then passed to exactly one k0 call below.
        val constrainedComponents = scope.m0()
        val backgroundRef = constrainedComponents.a()
        val titleRef = constrainedComponents.i()
        val confirmRef = constrainedComponents.j()
        val cancelRef = constrainedComponents.k()
        val colors = Color.Companion
        val painter = ColorPainter(Color.White)
        val modifierCompanion = Modifier.Companion
        // Sizes scale linearly with getScreenScale(). At a scale of 1.5, the background is 504 by
        // 162 dp and its corner radius is 21 dp.
        val backgroundSize = modifierCompanion.size(Dp(336 * getScreenScale()), Dp(108 * getScreenScale()))

        // Each lambda below is cached in the composition and only rebuilt when its captured values change
        composer.G(-1689862181)
        var backgroundBlock = composer.i0()
        val composerCompanion = Composer.Companion
        // BackgroundConstraints takes no constructor arguments, so this block has no F check. It
        // is stored only when the slot value equals Composer.Companion.a().
        if (backgroundBlock == composerCompanion.a()) {
            backgroundBlock = BackgroundConstraints
            composer.a0(backgroundBlock)
        }
        composer.C()
        k1_2.b(painter, null, scope.k0(backgroundSize, backgroundRef, backgroundBlock as Function1<Any?, Unit>).clip(RoundedCornerShape(Dp(14 * getScreenScale()))), null, null, 0.0f, null, composer, 48, 120)

        val fontWeights = FontWeight.Companion
        val titleWeight = FontWeight.Medium
        val titleColor = Color(3725726226L)
        val titleSize = scaledSp(14)
        val titleLineHeight = scaledSp(20)
        val titleAlign = TextAlign.Center
        composer.G(-1689840262)
        // The title, cancel and confirm blocks all capture backgroundRef, so any change F reports
        // for it rebuilds all three.
        val titleChanged = composer.F(backgroundRef)
        var titleBlock = composer.i0()
        if (titleChanged || titleBlock == composerCompanion.a()) {
            titleBlock = TitleConstraints(backgroundRef)
            composer.a0(titleBlock)
        }
        composer.C()
        a8_2.c("确定删除此内容？", scope.k0(modifierCompanion, titleRef, titleBlock as Function1<Any?, Unit>), titleColor, titleSize, null, titleWeight, null, 0L, null, titleAlign, titleLineHeight, 0, false, 0, 0, null, null, composer, 200070, 6, 129488)

        // Both buttons share a 148 by 34 base size. At scale 1.5 each is 222 by 51 dp, and the two
        // base widths together (296) fit within the 336 base background width.
        val buttonWidth = 148f
        val cancelWidth = Dp(getScreenScale() * buttonWidth)
        val buttonHeight = 34f
        val cancelSize = modifierCompanion.size(cancelWidth, Dp(getScreenScale() * buttonHeight))
        composer.G(-1689818590)
        val cancelChanged = composer.F(backgroundRef)
        var cancelBlock = composer.i0()
        if (cancelChanged || cancelBlock == composerCompanion.a()) {
            cancelBlock = CancelButtonConstraints(backgroundRef)
            composer.a0(cancelBlock)
        }
        composer.C()
        val cancelConstrained = scope.k0(cancelSize, cancelRef, cancelBlock as Function1<Any?, Unit>)
        composer.G(-1689810373)
        val dialogChanged = composer.F(dialog)
        var dismissAction = composer.i0()
        // Rebuilt when F reports that the dialog changed, so the cancel click gets a DismissAction
        // for the current dialog.
        if (dialogChanged || dismissAction == composerCompanion.a()) {
            dismissAction = DismissAction(dialog)
            composer.a0(dismissAction)
        }
        composer.C()
        val cancelModifier = cancelConstrained.soundClickable(onClick = (dismissAction as Function0<Unit>))
        val brushCompanion = Brush.Companion
        // Colour stops are given as pairs at fractions 0.0 and 1.0. The confirm brush below
        // follows the same shape with its own two colours.
        val cancelBrush = Brush.Companion.t(brushCompanion, arrayOf(0.0f to Color(4293722096L), 1.0f to Color(4290835148L)), 0.0f, 0.0f, 0, 14, null)
        val cancelWeight = FontWeight.SemiBold
        BtnTextKt.textButton(cancelModifier, 0L, cancelBrush, null, "取消", Color(4281648985L), scaledSp(14), null, cancelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 102457728, 0, 1048202)

        val confirmSize = modifierCompanion.size(Dp(buttonWidth * getScreenScale()), Dp(buttonHeight * getScreenScale()))
        composer.G(-1689784162)
        val confirmChanged = composer.F(backgroundRef)
        var confirmBlock = composer.i0()
        if (confirmChanged || confirmBlock == composerCompanion.a()) {
            confirmBlock = ConfirmButtonConstraints(backgroundRef)
            composer.a0(confirmBlock)
        }
        composer.C()
        val confirmConstrained = scope.k0(confirmSize, confirmRef, confirmBlock as Function1<Any?, Unit>)
        composer.G(-1689775825)
        // Kotlin's or on Booleans evaluates both sides, so all three checks run on every pass,
        // even when the first already reports a change.
        val submitChanged = composer.k0(fragment) or composer.k0(node) or composer.F(dialog)
        var submitAction = composer.i0()
        if (submitChanged || submitAction == composerCompanion.a()) {
            submitAction = SubmitAction(fragment, node, dialog)
            composer.a0(submitAction)
        }
        composer.C()
        val confirmModifier = confirmConstrained.soundClickable(onClick = (submitAction as Function0<Unit>))
        val confirmBrush = Brush.Companion.t(brushCompanion, arrayOf(0.0f to Color(4284607160L), 1.0f to Color(4281915743L)), 0.0f, 0.0f, 0, 14, null)
        val confirmWeight = FontWeight.SemiBold
        BtnTextKt.textButton(confirmModifier, 0L, confirmBrush, null, "确定", Color.White, scaledSp(14), null, confirmWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 102457728, 0, 1048202)
        // This is the seventh C call, matching the seven G calls in this body; it is the one that
        // follows G(-846370908).
        composer.C()

        // Only scope and channel are checked, so a change to start or end alone keeps the
        // previously stored callback.
        val effectChanged = composer.k0(scope) or composer.k0(channel)
        var snapshotEffect = composer.i0()
        if (effectChanged || snapshotEffect == composerCompanion.a()) {
            snapshotEffect = ConstraintLayoutCallback(scope, start, end, channel)
            composer.a0(snapshotEffect)
        }
        // Passed after every k0 call and after the last C, outside all the G/C pairs above.
        EffectsKt.k(snapshotEffect as Function0<Unit>, composer, 0)
    }
}
