/*
 * Builds the fill-in-the-blank question inside a constraint layout. A full-width blank area is
 * pinned to the top, a narrow spacer stretches from below it to the bottom, and an options column
 * sits below it; once the question is over, an animation is placed at the end. The spacer's
 * laid-out height goes through MinHeightUpdater into minOptionsHeight, and that value is read back
 * as the column's minimum height. This keeps the column at least as tall as the space left under
 * the blank area. FillOptions is given an OptionHitTester that shares listFillRect, shakePosition
 * and isOver with the rest of this content, so a hit result changes what is shown here. At the
 * end, a FillQuestionLayoutCommit over scope, start, end and channel is passed to EffectsKt.k.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.compose.OneLottie
import com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.QuestionViewModel2
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail
import com.brimemex.dls.marble.moudle.question.entity.QuestionOption
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.Dp
import r2.j_2
import screen.ScreenDensity
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width

/**
 * start, end and channel are only handed to FillQuestionLayoutCommit. listFillRect and
 * shakePosition go to both FillBlankArea and OptionHitTester, so a placement result reaches the
 * blank area.
 */
class FillQuestionLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val question: QuestionDetail,
    private val listFillRect: MutableState<HashMap<Int, j_2>>,
    private val shakePosition: MutableState<String>,
    private val minOptionsHeight: MutableIntState,
    private val isOver: MutableState<Boolean>,
    private val rightAni: MutableState<Any>,
    private val vm: QuestionViewModel2
) : Function2<Composer, Int, Unit> {

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 3) == 2 && composer.l()) {
            composer.y()
        } else {
            if (ComposerKt.c0()) {
                ComposerKt.p0(-74958949, i, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
            }
            contentTracker.value = Unit
            // The source is set to Content only while it is still Unknown, so a source recorded
            // earlier is kept.
            if (compositionSource.a() == CompositionSource.Unknown) {
                compositionSource.b(CompositionSource.Content)
            }
            scope.b0()
            composer.G(-1816998541)
            val refs = scope.m0()
            val aRef = refs.a()
            val ucRef = refs.i()
            val modifier2 = Modifier
            // The blank area is full width and 121 times dpFactor tall, so a factor of 2 gives
            // Dp(242).
            val f = modifier2.fillMaxWidth().height(Dp(121 * ScreenDensity.dpFactor))
            composer.G(218483621)
            var i0 = composer.i0()
            val compservar = Composer.a
            // CenterConstraint is a singleton object, so this branch has no key and only ever
            // stores that same object.
            if (i0 == compservar.a()) {
                i0 = CenterConstraint
                composer.a0(i0)
            }
            val centerFunction = i0 as Function1<ConstrainScope, Unit>
            composer.C()
            FillBlankArea(
                scope.k0(f, aRef, centerFunction).padding(horizontal = Dp(94 * ScreenDensity.dpFactor)),
                question, listFillRect, shakePosition, composer, 3072
            )
            // The spacer is only 10 times dpFactor wide. Its height comes from OptionConstraint,
            // which stretches it from below the blank area to the parent's bottom.
            val spacer = modifier2.width(Dp(10 * ScreenDensity.dpFactor))
            composer.G(218492532)
            val L = composer.F(aRef)
            var i02 = composer.i0()
            // A new OptionConstraint is made when the check on aRef returns true or the value from
            // composer.i0() equals compservar.a(); otherwise the earlier instance is reused. The
            // MinHeightUpdater and BelowStartConstraint blocks below follow the same pattern.
            if (L || i02 == compservar.a()) {
                i02 = OptionConstraint(aRef)
                composer.a0(i02)
            }
            val function1 = i02 as Function1<ConstrainScope, Unit>
            composer.C()
            val spacerRef = scope.k0(spacer, ucRef, function1)
            composer.G(218500174)
            val heightChanged = composer.F(minOptionsHeight)
            var i03 = composer.i0()
            if (heightChanged || i03 == compservar.a()) {
                i03 = MinHeightUpdater(minOptionsHeight)
                composer.a0(i03)
            }
            val heightFunction = i03 as Function1<LayoutCoordinates, Unit>
            composer.C()
            // The spacer carries heightFunction, so its stretched height lands in minOptionsHeight
            // and is read back below as the options column's minimum height. Changing
            // OptionConstraint's gap or bottom link therefore changes that minimum.
            SpacerKt.a(OnGloballyPositionedModifierKt.a(spacerRef, heightFunction), composer, 0)
            val columnModifier = modifier2.fillMaxWidth()
            val columnRef = scope.l0()
            composer.G(218506240)
            val belowChanged = composer.F(aRef)
            var i05 = composer.i0()
            if (belowChanged || i05 == compservar.a()) {
                // The column keeps the same 23 times dpFactor gap below the blank area as the
                // spacer, so both begin at the same height.
                i05 = BelowStartConstraint(aRef)
                composer.a0(i05)
            }
            val belowFunction = i05 as Function1<ConstrainScope, Unit>
            composer.C()
            // the options column is at least as tall as the measured spacer
            val ref = scope.k0(columnModifier, columnRef, belowFunction).heightIn(min = i_2.d(composer.Y(CompositionLocalsKt.i()).Q(minOptionsHeight.h())).w())
            val measurePolicy = ColumnKt.b(Arrangement.a.f(), Alignment.a.m(), composer, 54)
            val j = ComposablesKt.j(composer, 0)
            val glFloat = composer.p()
            val f_ = ComposedModifierKt.n(composer, ref)
            val beVar = ComposeUiNode.h0
            val constructor = beVar.a()
            if (composer.U() !is Applier<*>) {
                ComposablesKt.n()
            }
            composer.u()
            if (composer.R()) {
                composer.p0(constructor)
            } else {
                composer.q()
            }
            val g7 = Updater.b(composer)
            Updater.j(g7, measurePolicy, beVar.f())
            Updater.j(g7, glFloat, beVar.h())
            val it = beVar.b()
            if (g7.R() || g7.i0() != j) {
                g7.a0(j)
                g7.n(j, it)
            }
            Updater.j(g7, f_, beVar.g())
            val columnScope = ColumnScopeInstance.a
            val question2 = question
            composer.G(-1176539876)
            // The tester is rebuilt when any of these four checks returns true. shakePosition is
            // not checked, so the tester keeps the shakePosition object it was built with.
            val diceFlowView = composer.F(listFillRect) or composer.k0(question) or composer.k0(vm) or composer.F(isOver)
            var i06 = composer.i0()
            if (diceFlowView || i06 == compservar.a()) {
                i06 = OptionHitTester(listFillRect, vm, question, isOver, shakePosition)
                composer.a0(i06)
            }
            val hitFunction = i06 as Function2<j_2, QuestionOption, Boolean>
            composer.C()
            // FillOptions receives the tester, which returns false only for a correct placement
            // and can change isOver and shakePosition.
            FillOptions(question2, hitFunction, composer, 0)
            composer.s()
            composer.G(218609032)
            // isOver is set by OptionHitTester once every answer has a selected option. The
            // animation is then placed 32 times dpFactor in size at the end, centered vertically
            // on the blank area.
            if (isOver.value) {
                val ref2 = modifier2.size(Dp(32 * ScreenDensity.dpFactor))
                val end = scope.l0()
                composer.G(218615239)
                val L2 = composer.F(aRef)
                var i04 = composer.i0()
                if (L2 || i04 == compservar.a()) {
                    i04 = EndConstraint(aRef)
                    composer.a0(i04)
                }
                val function12 = i04 as Function1<ConstrainScope, Unit>
                composer.C()
                val shape = scope.k0(ref2, end, function12)
                OneLottie("lotite_qladder_right.json", rightAni, shape, 500L, composer, 3078, 0)
            }
            composer.C()
            composer.C()
            // Only scope and channel are checked here, not start or end. this.end names the
            // property, not the local end declared inside the isOver branch.
            val i4 = composer.k0(scope) or composer.k0(channel)
            var i9 = composer.i0()
            if (i4 || i9 == compservar.a()) {
                i9 = FillQuestionLayoutCommit(scope, start, this.end, channel)
                composer.a0(i9)
            }
            EffectsKt.k(i9 as Function0<Unit>, composer, 0)
            if (ComposerKt.c0()) {
                ComposerKt.o0()
            }
        }
    }
}
