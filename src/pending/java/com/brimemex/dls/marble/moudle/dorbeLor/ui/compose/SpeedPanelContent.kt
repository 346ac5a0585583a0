/*
 * Draws a playback-speed panel as the content of a constraint layout: a title, a cancel button
 * that runs onCancelClick, a divider, a subtitle with a small switch, and a vertically scrolling
 * column of eight speed rows from 0.5x to 3.0x. Six references taken from scope anchor these
 * children, and each child's constraint lambda is built from the references it depends on. The
 * title feeds the switch's subtitle, the cancel button feeds the divider, and the title plus
 * divider bound the column. Two states are shared across the panel: a Boolean seeded once from
 * audioPlayVM.isPlaying(), which drives the switch and is handed to the toggle action and every
 * speed action, and the speed observed from audioPlayVM's LiveData, which decides the marked row.
 * Click handlers and constraint lambdas are read back from composer and rebuilt only when their
 * keys report a change, and a SpeedPanelConstraintLayoutEffect is registered last.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.intToDpPacked
import com.brimemex.dls.marble.compose.support.textButton
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel

import kotlinx.coroutines.channels.Channel

import androidx.compose.ui.unit.Dp

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import com.brimemex.dls.marble.compose.support.soundClickable

/**
 * Packs the layout inputs and callbacks into an object that can be passed wherever a (Composer,
 * Int) -> Unit content lambda is expected. contentTracker and compositionSource are written at the
 * start of each pass that runs the body. scope supplies the references and the constrained
 * modifiers for every child. start, end and channel are only handed to the closing effect.
 * onCancelClick is wrapped by the cancel button and by all eight speed actions, and audioPlayVM
 * provides the switch's starting value, the speed LiveData and the toggle action's target.
 */
class SpeedPanelContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<*>,
    private val start: MutableState<*>,
    private val end: MutableState<*>,
    private val onCancelClick: () -> Unit,
    private val audioPlayVM: AudioPlayViewModel
) : Function2<Composer, Int, Unit> {

    /**
     * Emits the children in a fixed order: title, cancel button, divider, subtitle, switch track
     * with its thumb, then the scrolling list of speeds, then the effect. Reordering the blocks
     * also reorders the layout's children.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // Only the low two bits of changed are tested. With changed = 2 they equal 2 and
        // composer.l() decides whether y() replaces the whole body; with changed = 0, 1 or 3 the
        // body always runs.
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
        } else {
            // The p0 call here and the o0() call at the very end are both guarded by the same c0()
            // check, so they are always made as a pair.
            if (ComposerKt.c0()) {
                ComposerKt.p0(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            // Unit is written on every pass that reaches the body, before any child is emitted, so
            // a reader of contentTracker sees a write each time this content runs again.
            contentTracker.value = Unit
            // compositionSource moves from Unknown to Content on the first pass only; any other
            // value, including a Content set earlier, is left unchanged.
            if (compositionSource.a() == CompositionSource.Unknown) {
                compositionSource.b(CompositionSource.Content)
            }
            scope.b0()
            composer.G(-1049560224)
            // The six references are taken in the fixed order a, i, j, k, l, m and named after the
            // child each one anchors. The later constraint lambdas are tied to one another through
            // these values.
            val refs = scope.m0()
            val grandPa_speedPanel_up = refs.a()
            val grandPa_speedPanel_close = refs.i()
            val grandPa_speedPanel_line = refs.j()
            val grandPa_speedPanel_contentPanel = refs.k()
            val grandPa_speedPanel_title = refs.l()
            val grandPa_speedPanel_progressContainer = refs.m()
            val fontWeights = FontWeight.Companion
            val titleWeight = FontWeight.Medium
            val titleColor = Color(3741319167L)
            val titleSize = intToDpPacked(11)
            val modifier = Modifier
            // The same caching pattern recurs below. The value from i0() is reused unless it is
            // the companion's a() marker, in which case a new one is built and handed to a0().
            // TopStartOffsetConstraints takes no arguments and no key is checked, so it is built
            // once and kept from then on.
            composer.G(520331051)
            var upConstraintsValue = composer.i0()
            val composerCompanion = Composer.Companion
            if (upConstraintsValue === composerCompanion.a()) {
                upConstraintsValue = TopStartOffsetConstraints
                composer.a0(upConstraintsValue)
            }
            val upConstraints = upConstraintsValue as Function1<ConstrainScope, Unit>
            composer.C()
            // Top title, placed with the up reference. Its constraint depends on no other
            // reference, which lets the subtitle and the scrolling column be built against it.
            TextKt.c(
                "倍速播放",
                scope.k0(modifier, grandPa_speedPanel_up, upConstraints),
                titleColor,
                titleSize,
                null,
                titleWeight,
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
                200070,
                0,
                131024
            )
            // The value 43 × getScreenScale() is passed to SizeKt.i together with a full-width
            // modifier; for example, a scale of 2 gives Dp(86).
            val speedPanel_closeModifier = SizeKt
                .i(modifier.fillMaxWidth(), Dp(43 * getScreenScale()))
            // StartToParentConstraint also takes no references, so, like the title's lambda, it is
            // built only on the first pass.
            composer.G(520341154)
            var closeConstraintsValue = composer.i0()
            if (closeConstraintsValue === composerCompanion.a()) {
                closeConstraintsValue = StartToParentConstraint
                composer.a0(closeConstraintsValue)
            }
            val toVal2 = closeConstraintsValue as Function1<ConstrainScope, Unit>
            composer.C()
            val closeConstrained = scope.k0(speedPanel_closeModifier, grandPa_speedPanel_close, toVal2)
            // Keyed on onCancelClick alone. A new lambda that F reports as changed rebuilds
            // CancelClickAction around it; otherwise the earlier wrapper, holding the earlier
            // lambda, stays in use.
            composer.G(520344629)
            val cancelChanged = composer.F(onCancelClick)
            var cancelActionValue = composer.i0()
            if (cancelChanged || cancelActionValue === composerCompanion.a()) {
                cancelActionValue = CancelClickAction(onCancelClick)
                composer.a0(cancelActionValue)
            }
            val cancelAction = cancelActionValue as Function0<Unit>
            composer.C()
            // soundClickable is applied after the constraint and size modifiers, so the click
            // handler sits on the constrained, 43-scale-unit button built above.
            val closeClickable = closeConstrained.soundClickable(onClick = cancelAction)
            val closeWeight = FontWeight.Medium
            val colors = Color.Companion
            // The cancel label is drawn in white at the same intToDpPacked(11) size as the top
            // title, with the click-enabled modifier as its first argument.
            textButton(
                closeClickable,
                0L,
                null,
                null,
                "取消",
                Color.White,
                intToDpPacked(11),
                null,
                closeWeight,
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
                102457344,
                0,
                1048206
            )
            // Divider thickness scales with the screen as 1 × getScreenScale(); a scale of 3 gives
            // Dp(3).
            val dividerThickness = Dp(1 * getScreenScale())
            val dividerColor = Color(352321535)
            composer.G(520357041)
            // The divider's lambda is built from the cancel button's reference and rebuilt when F
            // reports that reference as changed, so the divider is tied to the cancel button
            // rather than to the parent.
            val closeRefChanged = composer.F(grandPa_speedPanel_close)
            var lineConstraintsValue = composer.i0()
            if (closeRefChanged || lineConstraintsValue === composerCompanion.a()) {
                lineConstraintsValue = IconAnchorConstraint(grandPa_speedPanel_close)
                composer.a0(lineConstraintsValue)
            }
            val lineConstraints = lineConstraintsValue as Function1<ConstrainScope, Unit>
            composer.C()
            DividerKt.b(
                scope.k0(modifier, grandPa_speedPanel_line, lineConstraints),
                dividerThickness,
                dividerColor,
                composer,
                432,
                0
            )
            // The subtitle uses size 10 against the title's 11 and shares the title's color value
            // and weight.
            val subtitleWeight = FontWeight.Medium
            val subtitleColor = Color(3741319167L)
            val subtitleSize = intToDpPacked(10)
            composer.G(520372090)
            // TextStartConstraint receives the top title's reference, so the subtitle is
            // positioned relative to the title; a changed up reference rebuilds it.
            val upRefChanged = composer.F(grandPa_speedPanel_up)
            var titleConstraintsValue = composer.i0()
            if (upRefChanged || titleConstraintsValue === composerCompanion.a()) {
                titleConstraintsValue = TextStartConstraint(grandPa_speedPanel_up)
                composer.a0(titleConstraintsValue)
            }
            val titleConstraints = titleConstraintsValue as Function1<ConstrainScope, Unit>
            composer.C()
            TextKt.c(
                "只应用到本专辑",
                scope.k0(modifier, grandPa_speedPanel_title, titleConstraints),
                subtitleColor,
                subtitleSize,
                null,
                subtitleWeight,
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
                200070,
                0,
                131024
            )
            composer.G(520377770)
            // The switch state is created only when i0() holds the a() marker, so
            // audioPlayVM.isPlaying() is read once. Later changes in the view model are not
            // re-read here. The same state object is then given to the toggle action and to all
            // eight speed actions.
            var toggleStateValue = composer.i0()
            if (toggleStateValue === composerCompanion.a()) {
                toggleStateValue = SnapshotStateKt.l(audioPlayVM.isPlaying(), null, 2, null)
                composer.a0(toggleStateValue)
            }
            val mutableState2 = toggleStateValue as MutableState<Boolean>
            composer.C()
            // The track size is 33 × getScreenScale() by 18 × getScreenScale(); the thumb offsets
            // further down are measured inside this box.
            val constraintLayoutBaseScope3 = SizeKt
                .y(modifier, Dp(33 * getScreenScale()), Dp(18 * getScreenScale()))
            composer.G(520384072)
            // The switch is anchored through TextEndConstraint on the subtitle's reference, so it
            // moves with the subtitle, which in turn is tied to the title.
            val titleRefChanged = composer.F(grandPa_speedPanel_title)
            var switchConstraintsValue = composer.i0()
            if (titleRefChanged || switchConstraintsValue === composerCompanion.a()) {
                switchConstraintsValue = TextEndConstraint(grandPa_speedPanel_title)
                composer.a0(switchConstraintsValue)
            }
            val switchConstraints = switchConstraintsValue as Function1<ConstrainScope, Unit>
            composer.C()
            // isExpanded(mutableState2) picks one of two fixed track colors on each pass.
            // RoundedCornerShape(50) rounds each corner by half the shorter side, which makes both
            // ends fully round.
            val constraintLayoutBaseScope3Background = scope.k0(
                    constraintLayoutBaseScope3,
                    grandPa_speedPanel_progressContainer,
                    switchConstraints
                ).background(ColorKt.d(if (isExpanded(mutableState2)) 4294956804L else 4284900966L), RoundedCornerShape(50))
            composer.G(520396114)
            // Only audioPlayVM is checked as a key. mutableState2 needs no key because it is
            // created once above and keeps the same identity, so TogglePlayAction always holds the
            // state the track reads.
            val viewModelChanged = composer.k0(audioPlayVM)
            var toggleActionValue = composer.i0()
            if (viewModelChanged || toggleActionValue === composerCompanion.a()) {
                toggleActionValue = TogglePlayAction(audioPlayVM, mutableState2)
                composer.a0(toggleActionValue)
            }
            val anyConstraintSetInternal = toggleActionValue as Function0<Unit>
            composer.C()
            // The click modifier is added after the background, so the whole coloured track
            // responds to taps.
            val switchClickable = constraintLayoutBaseScope3Background.soundClickable(onClick = anyConstraintSetInternal)
            val alignments = Alignment.Companion
            // The track's measure policy aligns to TopStart. The thumb overrides this further down
            // by pairing its modifier with Alignment.CenterStart.
            val boxMeasurePolicy = BoxKt.j(Alignment.TopStart, false)
            // The track node is set up by hand. The key hash from ComposablesKt.j, the locals from
            // p() and the click-enabled modifier from ComposedModifierKt.n are gathered first,
            // then written through the updater.
            val currentCompositeKeyHash = ComposablesKt.j(composer, 0)
            val currentCompositionLocalScope = composer.p()
            val materializeModifier = ComposedModifierKt.n(composer, switchClickable)
            val uiNode = ComposeUiNode.Companion
            val compose = uiNode.a()
            // When U() is not an Applier, ComposablesKt.n() is called before any node call is
            // made.
            if (composer.U() !is Applier<*>) {
                ComposablesKt.n()
            }
            composer.u()
            // When R() is true, the factory from uiNode.a() goes to p0; otherwise q() is called
            // instead. Either way, the updater below then writes the same three properties.
            if (composer.R()) {
                composer.p0(compose)
            } else {
                composer.q()
            }
            val boxUpdater = Updater.b(composer)
            Updater.j(boxUpdater, boxMeasurePolicy, uiNode.f())
            Updater.j(boxUpdater, currentCompositionLocalScope, uiNode.h())
            val setCompositeKeyHash = uiNode.b()
            // The key hash is written only when R() is true or the stored value differs from
            // currentCompositeKeyHash, so an unchanged hash causes no write.
            if (boxUpdater.R() || boxUpdater.i0() != currentCompositeKeyHash) {
                boxUpdater.a0(currentCompositeKeyHash)
                boxUpdater.n(currentCompositeKeyHash, setCompositeKeyHash)
            }
            Updater.j(boxUpdater, materializeModifier, uiNode.g())
            // The thumb's target offset is 16 × scale when isExpanded is true and 3 × scale when
            // it is false. With the 13-wide thumb it covers 16..29 or 3..16 of the 33 track units,
            // leaving a 4-unit gap at the end or a 3-unit gap at the start.
            val boxScope = BoxScopeInstance
            // The switch thumb slides between the two ends of the track
            val rememberUpdatedState2 = AnimateAsStateKt.c(
                Dp((if (isExpanded(mutableState2)) 16 else 3) * getScreenScale()),
                null,
                "",
                null,
                composer,
                384,
                10
            )
            // The thumb is a ColorPainter filled with white, sized 13 × scale and clipped to
            // CircleShape. Its start padding is read from rememberUpdatedState2 through
            // getSpeedMarginStart, so the padding is recomputed whenever that value changes.
            ImageKt.b(
                ColorPainter(Color.White),
                null,
                boxScope.g(
                    modifier.padding(start = getSpeedMarginStart(rememberUpdatedState2)).size(Dp(13 * getScreenScale())).clip(CircleShape),
                    Alignment.CenterStart
                ),
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                120
            )
            // Pairs with the track's u() call above; the thumb image is the only child emitted
            // between the two calls.
            composer.s()
            val scrollState = ScrollKt.c(0, composer, 0, 1)
            // 1.0f is used until the speed LiveData delivers a value, so until then the 1.0x row
            // is the marked one.
            val speedState = audioPlayVM.getSpeedLiveData().observeAsState(1.0f)
            val constraintLayoutBaseScope3Background2 = modifier.fillMaxWidth()
            composer.G(520441254)
            // `or` runs both F checks on every pass. With `||`, the second check would be skipped
            // whenever the first is true.
            val anchorsChanged = composer.F(grandPa_speedPanel_up) or composer.F(grandPa_speedPanel_line)
            var contentConstraintsValue = composer.i0()
            if (anchorsChanged || contentConstraintsValue === composerCompanion.a()) {
                // The scrolling column is bounded by two references, the top title and the
                // divider; a change to either rebuilds BothAnchorsConstraint.
                contentConstraintsValue = BothAnchorsConstraint(grandPa_speedPanel_up, grandPa_speedPanel_line)
                composer.a0(contentConstraintsValue)
            }
            val contentConstraints = contentConstraintsValue as Function1<ConstrainScope, Unit>
            composer.C()
            // scrollState is applied after the constraint modifier, so scrolling acts within the
            // area the two anchors allow.
            val searchView = ScrollKt.f(
                scope.k0(
                    constraintLayoutBaseScope3Background2,
                    grandPa_speedPanel_contentPanel,
                    contentConstraints
                ),
                scrollState,
                false,
                null,
                false,
                14,
                null
            )
            // The column stacks its rows with Arrangement.d() and aligns them to the start edge;
            // each row still spans the full width through its own modifier.
            val columnMeasureMultiPass2 = ColumnKt.b(
                Arrangement.d(),
                Alignment.Start,
                composer,
                6
            )
            // The column node goes through the same steps as the track: hash, locals and
            // materialized modifier, then the Applier check, the R() choice and the updater
            // writes.
            val currentCompositeKeyHash2 = ComposablesKt.j(composer, 0)
            val currentCompositionLocalScope2 = composer.p()
            val materializeModifier2 = ComposedModifierKt.n(composer, searchView)
            val compose2 = uiNode.a()
            if (composer.U() !is Applier<*>) {
                ComposablesKt.n()
            }
            composer.u()
            if (composer.R()) {
                composer.p0(compose2)
            } else {
                composer.q()
            }
            val columnUpdater = Updater.b(composer)
            Updater.j(
                columnUpdater,
                columnMeasureMultiPass2,
                uiNode.f()
            )
            Updater.j(
                columnUpdater,
                currentCompositionLocalScope2,
                uiNode.h()
            )
            val setCompositeKeyHash2 = uiNode.b()
            if (columnUpdater.R() || columnUpdater.i0() != currentCompositeKeyHash2) {
                columnUpdater.a0(currentCompositeKeyHash2)
                columnUpdater.n(currentCompositeKeyHash2, setCompositeKeyHash2)
            }
            Updater.j(columnUpdater, materializeModifier2, uiNode.g())
            val columnScope = ColumnScopeInstance
            // Each of the eight rows is canvas = 27 tall with gap = 14 below it, both multiplied
            // by getScreenScale(). At scale 1 a row takes 41 units and the full list takes 328.
            val gap = 14f
            val constraintLayoutBaseScope3Background3 = modifier.padding(bottom = Dp(getScreenScale() * gap)).fillMaxWidth()
            val canvas = 27f
            val constraintLayoutBaseScope3Background4 =
                constraintLayoutBaseScope3Background3.height(Dp(getScreenScale() * canvas))
            composer.G(1815703891)
            // Keys are speedState and onCancelClick. mutableState2 is passed to the action too,
            // but it is created once and needs no key.
            val halfChanged = composer.F(speedState) or composer.F(onCancelClick)
            var halfActionValue = composer.i0()
            if (halfChanged || halfActionValue === composerCompanion.a()) {
                halfActionValue = SpeedHalfAction(onCancelClick, speedState, mutableState2)
                composer.a0(halfActionValue)
            }
            val function03 = halfActionValue as Function0<Unit>
            composer.C()
            val constraintLayoutBaseScope3Background5 = constraintLayoutBaseScope3Background4.soundClickable(onClick = function03)
            // Only an exact float match with getCurrentSpeed(speedState) adds the "▶" prefix and
            // the non-white color. A speed of 0.5f marks this row, while a speed outside the eight
            // listed values marks no row at all.
            val string: String = if (getCurrentSpeed(speedState) == 0.5f) "▶  0.5x" else "0.5x"
            val halfWeight = FontWeight.Medium
            textButton(
                constraintLayoutBaseScope3Background5,
                0L,
                null,
                null,
                string,
                if (getCurrentSpeed(speedState) == 0.5f) Color(4294958904L) else Color.White,
                intToDpPacked(11),
                null,
                halfWeight,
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
                102236160,
                0,
                1048206
            )
            // Same row layout as the 0.5x row, written inline: 14 × scale bottom padding, full
            // width and 27 × scale height.
            val threeQuarterModifier = modifier.padding(bottom = Dp(gap * getScreenScale())).fillMaxWidth().height(Dp(canvas * getScreenScale()))
            composer.G(1815732406)
            val threeQuarterChanged = composer.F(speedState) or composer.F(onCancelClick)
            var threeQuarterActionValue = composer.i0()
            if (threeQuarterChanged || threeQuarterActionValue === composerCompanion.a()) {
                // SpeedThreeQuarterAction receives the same three inputs as the 0.5x action. Only
                // the action type and the compared speed differ from row to row.
                threeQuarterActionValue = SpeedThreeQuarterAction(onCancelClick, speedState, mutableState2)
                composer.a0(threeQuarterActionValue)
            }
            val threeQuarterClick = threeQuarterActionValue as Function0<Unit>
            composer.C()
            val constraintLayoutBaseScope3Background6 = threeQuarterModifier.soundClickable(onClick = threeQuarterClick)
            // The label and color are both decided by the same equality test against 0.75f, so the
            // prefix and the highlight always appear together.
            val string2: String = if (getCurrentSpeed(speedState) == 0.75f) "▶  0.75x" else "0.75x"
            val threeQuarterWeight = FontWeight.Medium
            textButton(
                constraintLayoutBaseScope3Background6,
                0L,
                null,
                null,
                string2,
                if (getCurrentSpeed(speedState) == 0.75f) Color(4294958904L) else Color.White,
                intToDpPacked(11),
                null,
                threeQuarterWeight,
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
                102236160,
                0,
                1048206
            )
            // The 1.0x row uses the same 41-scale-unit slot: 27 units of height plus 14 units of
            // bottom padding.
            val constraintLayoutBaseScope3Background7 = modifier.padding(bottom = Dp(gap * getScreenScale())).fillMaxWidth().height(Dp(canvas * getScreenScale()))
            composer.G(1815761139)
            val normalChanged = composer.F(speedState) or composer.F(onCancelClick)
            var normalActionValue = composer.i0()
            if (normalChanged || normalActionValue === composerCompanion.a()) {
                normalActionValue = SpeedNormalAction(onCancelClick, speedState, mutableState2)
                composer.a0(normalActionValue)
            }
            val function06 = normalActionValue as Function0<Unit>
            composer.C()
            val constraintLayoutBaseScope3Background8 = constraintLayoutBaseScope3Background7.soundClickable(onClick = function06)
            // This row is the one marked before the LiveData has a value, because observeAsState
            // starts from 1.0f.
            val string3: String = if (getCurrentSpeed(speedState) == 1.0f) "▶  1.0x" else "1.0x"
            val normalWeight = FontWeight.Medium
            textButton(
                constraintLayoutBaseScope3Background8,
                0L,
                null,
                null,
                string3,
                if (getCurrentSpeed(speedState) == 1.0f) Color(4294958904L) else Color.White,
                intToDpPacked(11),
                null,
                normalWeight,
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
                102236160,
                0,
                1048206
            )
            // The 1.25x row modifier is built fresh on each pass, in the same way as the rows
            // above it.
            val constraintLayoutBaseScope3Background9 = modifier.padding(bottom = Dp(gap * getScreenScale())).fillMaxWidth().height(Dp(canvas * getScreenScale()))
            composer.G(1815789654)
            val oneAndQuarterChanged = composer.F(speedState) or composer.F(onCancelClick)
            var oneAndQuarterActionValue = composer.i0()
            if (oneAndQuarterChanged || oneAndQuarterActionValue === composerCompanion.a()) {
                // SpeedOneAndQuarterAction is rebuilt when speedState or onCancelClick changes.
                // Otherwise the cached instance, holding its earlier inputs, is reused.
                oneAndQuarterActionValue = SpeedOneAndQuarterAction(onCancelClick, speedState, mutableState2)
                composer.a0(oneAndQuarterActionValue)
            }
            val function09 = oneAndQuarterActionValue as Function0<Unit>
            composer.C()
            val constraintLayoutBaseScope3Background10 = constraintLayoutBaseScope3Background9.soundClickable(onClick = function09)
            // 1.25f is exactly representable as a float, so a stored speed of 1.25f compares equal
            // here and marks this row.
            val string4: String = if (getCurrentSpeed(speedState) == 1.25f) "▶  1.25x" else "1.25x"
            val oneAndQuarterWeight = FontWeight.Medium
            textButton(
                constraintLayoutBaseScope3Background10,
                0L,
                null,
                null,
                string4,
                if (getCurrentSpeed(speedState) == 1.25f) Color(4294958904L) else Color.White,
                intToDpPacked(11),
                null,
                oneAndQuarterWeight,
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
                102236160,
                0,
                1048206
            )
            // The 1.5x row continues the same stack. At scale 1 it starts 4 × 41 = 164 units below
            // the top of the column.
            val constraintLayoutBaseScope3Background11 = modifier.padding(bottom = Dp(gap * getScreenScale())).fillMaxWidth().height(Dp(canvas * getScreenScale()))
            composer.G(1815818387)
            val oneAndHalfChanged = composer.F(speedState) or composer.F(onCancelClick)
            var oneAndHalfActionValue = composer.i0()
            if (oneAndHalfChanged || oneAndHalfActionValue === composerCompanion.a()) {
                // SpeedOption15Click receives onCancelClick, speedState and mutableState2 in the
                // same order as the other speed actions.
                oneAndHalfActionValue = SpeedOption15Click(onCancelClick, speedState, mutableState2)
                composer.a0(oneAndHalfActionValue)
            }
            val function012 = oneAndHalfActionValue as Function0<Unit>
            composer.C()
            val constraintLayoutBaseScope3Background12 = constraintLayoutBaseScope3Background11.soundClickable(onClick = function012)
            // Labels are fixed strings, so the text shown never depends on how the speed value
            // would format.
            val string5: String = if (getCurrentSpeed(speedState) == 1.5f) "▶  1.5x" else "1.5x"
            val oneAndHalfWeight = FontWeight.Medium
            textButton(
                constraintLayoutBaseScope3Background12,
                0L,
                null,
                null,
                string5,
                if (getCurrentSpeed(speedState) == 1.5f) Color(4294958904L) else Color.White,
                intToDpPacked(11),
                null,
                oneAndHalfWeight,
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
                102236160,
                0,
                1048206
            )
            // The 1.75x row is the sixth row; at scale 1 it starts 5 × 41 = 205 units down the
            // column.
            val constraintLayoutBaseScope3Background13 = modifier.padding(bottom = Dp(gap * getScreenScale())).fillMaxWidth().height(Dp(canvas * getScreenScale()))
            composer.G(1815846902)
            val oneAndThreeQuarterChanged = composer.F(speedState) or composer.F(onCancelClick)
            var oneAndThreeQuarterActionValue = composer.i0()
            if (oneAndThreeQuarterChanged || oneAndThreeQuarterActionValue === composerCompanion.a()) {
                oneAndThreeQuarterActionValue = SpeedOption175Click(onCancelClick, speedState, mutableState2)
                composer.a0(oneAndThreeQuarterActionValue)
            }
            val function015 = oneAndThreeQuarterActionValue as Function0<Unit>
            composer.C()
            val constraintLayoutBaseScope3Background14 = constraintLayoutBaseScope3Background13.soundClickable(onClick = function015)
            // Like every row, the label and color test calls getCurrentSpeed twice, once for the
            // text and once for the color, and both use the same comparison.
            val string6: String = if (getCurrentSpeed(speedState) == 1.75f) "▶  1.75x" else "1.75x"
            val oneAndThreeQuarterWeight = FontWeight.Medium
            textButton(
                constraintLayoutBaseScope3Background14,
                0L,
                null,
                null,
                string6,
                if (getCurrentSpeed(speedState) == 1.75f) Color(4294958904L) else Color.White,
                intToDpPacked(11),
                null,
                oneAndThreeQuarterWeight,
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
                102236160,
                0,
                1048206
            )
            // The 2.0x row is the seventh row and starts 246 units down the column at scale 1.
            val constraintLayoutBaseScope3Background15 = modifier.padding(bottom = Dp(gap * getScreenScale())).fillMaxWidth().height(Dp(canvas * getScreenScale()))
            composer.G(1815875635)
            val doubleChanged = composer.F(speedState) or composer.F(onCancelClick)
            var doubleActionValue = composer.i0()
            if (doubleChanged || doubleActionValue === composerCompanion.a()) {
                // SpeedOption20Click is cached under the same two keys as the other rows, so a new
                // onCancelClick rebuilds all eight actions together.
                doubleActionValue = SpeedOption20Click(onCancelClick, speedState, mutableState2)
                composer.a0(doubleActionValue)
            }
            val doubleClick = doubleActionValue as Function0<Unit>
            composer.C()
            val constraintLayoutBaseScope3Background16 = constraintLayoutBaseScope3Background15.soundClickable(onClick = doubleClick)
            // A stored speed of 2.0f marks this row; values such as 2.5f match none of the eight
            // rows.
            val string7: String = if (getCurrentSpeed(speedState) == 2.0f) "▶  2.0x" else "2.0x"
            val doubleWeight = FontWeight.Medium
            textButton(
                constraintLayoutBaseScope3Background16,
                0L,
                null,
                null,
                string7,
                if (getCurrentSpeed(speedState) == 2.0f) Color(4294958904L) else Color.White,
                intToDpPacked(11),
                null,
                doubleWeight,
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
                102236160,
                0,
                1048206
            )
            // The last row, 3.0x, starts 287 units down at scale 1. Its bottom padding still
            // applies, which brings the column to 328 units in total.
            val constraintLayoutBaseScope3Background17 = modifier.padding(bottom = Dp(gap * getScreenScale())).fillMaxWidth().height(Dp(canvas * getScreenScale()))
            composer.G(1815904147)
            val tripleChanged = composer.F(speedState) or composer.F(onCancelClick)
            var tripleActionValue = composer.i0()
            if (tripleChanged || tripleActionValue === composerCompanion.a()) {
                tripleActionValue = SpeedOption30Click(onCancelClick, speedState, mutableState2)
                composer.a0(tripleActionValue)
            }
            val function018 = tripleActionValue as Function0<Unit>
            composer.C()
            val constraintLayoutBaseScope3Background18 = constraintLayoutBaseScope3Background17.soundClickable(onClick = function018)
            // 3.0f is the largest speed listed, and this is the only row that marks it.
            val string8: String = if (getCurrentSpeed(speedState) == 3.0f) "▶  3.0x" else "3.0x"
            val tripleWeight = FontWeight.Medium
            textButton(
                constraintLayoutBaseScope3Background18,
                0L,
                null,
                null,
                string8,
                if (getCurrentSpeed(speedState) == 3.0f) Color(4294958904L) else Color.White,
                intToDpPacked(11),
                null,
                tripleWeight,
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
                102236160,
                0,
                1048206
            )
            // This s() pairs with the column's u(); the eight rows are its only children. The C()
            // that follows closes the G(-1049560224) opened before the references were taken, so
            // every child of the panel lies inside that group.
            composer.s()
            composer.C()
            // The effect is keyed on scope and channel through k0. start and end are passed in as
            // well, but a new start or end alone does not rebuild it.
            val effectChanged = composer.k0(scope) or composer.k0(channel)
            var effectValue = composer.i0()
            if (effectChanged || effectValue === composerCompanion.a()) {
                effectValue = SpeedPanelConstraintLayoutEffect(scope, start, end, channel)
                composer.a0(effectValue)
            }
            // The effect is registered after every child has been emitted, so it is handed the
            // same scope the children were just constrained with.
            EffectsKt.k(effectValue as Function0<Unit>, composer, 0)
            // Closes the c0()-guarded call made at the top of the body; both calls test c0(), so
            // they happen together or not at all.
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        }
    }
}
