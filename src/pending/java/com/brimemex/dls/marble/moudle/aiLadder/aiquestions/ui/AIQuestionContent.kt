/*
 * Draws a back icon, an optional text-to-speech bar and a tappable energy balance row inside the
 * given ConstraintLayoutScope, as a composable function object called with a Composer and a
 * changed mask. Callbacks leave through small action objects: BackClickAction wraps backClick,
 * while ReadTtsAction and EnergyClickAction wrap the view model. The view model also feeds state
 * in: ttsHidden decides whether the bar shows, and energyInfo decides whether the energy row
 * exists and what number it prints. A value from scope.X() is read before any child is placed and
 * again at the end, and onHelpersChanged runs only when the two differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import androidx.compose.ui.res.painterResource

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.ComposeExtKt
import com.brimemex.dls.marble.compose.support.ScreensKt
import com.brimemex.dls.marble.moudle.aiLadder.aiquestions.QLadderAITestViewModel

import androidx.compose.ui.unit.Dp

import androidx.compose.foundation.shape.RoundedCornerShape

import screen.ScreenDensity
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import com.brimemex.dls.marble.compose.support.clickWithSound

class AIQuestionContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val backClick: () -> Unit,
    private val ttsText: String,
    private val vm: QLadderAITestViewModel,
    private val ttsRead: String,
) : @Composable (Composer, Int) -> Unit {
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val pop = composer
        val default = changed
        // The drawing branch is skipped only when the low two bits of changed equal 2 and
        // composer.l() is true; for example, changed 6 gives 6 and 3 = 2, so composer.l() decides
        // the branch.
        if ((changed and 0x3) == 0x2 && composer.l()) {
            composer.y()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1200550679, default, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)")
            }
            contentTracker.value = Unit
            // The value is captured before any child is placed so that it can be compared after
            // the children.
            val delta = scope.X()
            scope.b0()
            val layoutScope = scope
            pop.G(1595896256)
            val id = painterResource(R.drawable.icon_back_white_dark)

            // Scaled by altScale rather than scale, so an altScale of 1.5 gives a 48 dp icon.
            val w = Modifier.size(Dp(32 * ScreenDensity.altScale()))
            val end = layoutScope.createRef()
            pop.G(-1333986923)
            var rev = pop.i0()
            // ConstrainStartLambda is a singleton, so it is stored only when pop.i0() returns the
            // same value as Composer.a.a().
            if (rev == Composer.a.a()) {
                rev = ConstrainStartLambda.INSTANCE
                pop.a0(rev)
            }
            val rev2 = rev as ConstrainScope.() -> Unit
            pop.C()
            val backModifier = layoutScope.constrainAs(w, end, rev2)
            pop.G(-1333980881)
            val backChanged = pop.F(backClick)
            var backAction = pop.i0()
            // A new BackClickAction is built when pop.F(backClick) is true or nothing usable was
            // read back; otherwise the object from pop.i0() is used as is.
            if (backChanged || backAction == Composer.a.a()) {
                backAction = BackClickAction(backClick)
                pop.a0(backAction)
            }
            pop.C()
            // With zIndex 1 the back icon is drawn above siblings that keep the default z index of
            // 0.
            ImageKt.Image(id, null, ZIndexModifierKt.zIndex(backModifier.clickWithSound(onClick = (backAction as () -> Unit)), 1.0F), null, null, 0.0F, null, pop, 48, 120)
            pop.G(-1333976034)
            // An empty text shows no bar and notifies the view model instead; a non-empty text
            // shows the bar only while ttsHidden holds false.
            if (ttsText.length == 0) {
                vm.onTtsTextEmpty()
            } else if (!(vm.ttsHidden().value as Boolean)) {
                val ttsText2 = ttsText
                val textId = ttsRead
                pop.G(-1333970875)
                val rev3 = pop.k0(vm)
                var rev4 = pop.i0()
                // ReadTtsAction is rebuilt whenever pop.k0(vm) reports true, which ties the read
                // callback to the current view model.
                if (rev3 || rev4 == Composer.a.a()) {
                    rev4 = ReadTtsAction(vm)
                    pop.a0(rev4)
                }
                pop.C()
                playTtsBar(
                    layoutScope,
                    ttsText2,
                    textId,
                    rev4 as () -> Unit,
                    pop,
                    ConstraintLayoutScope.l,
                    0
                )

            }
            pop.C()
            pop.G(-1333966075)
            // A null energyInfo leaves out the whole energy row, including its click handler.
            val missedMidDistance0 = vm.energyInfo().value
            // Energy balance row, shown once the balance is known
            if (missedMidDistance0 != null) {
                val middle0 = Modifier.height(Dp(27 * ScreenDensity.scale()))
                val end2 = layoutScope.createRef()
                pop.G(-1333961539)
                var rev5 = pop.i0()
                if (rev5 == Composer.a.a()) {
                    rev5 = ConstrainEndLambda.INSTANCE
                    pop.a0(rev5)
                }
                val end3 = rev5 as ConstrainScope.() -> Unit
                pop.C()
                val end4 = layoutScope.constrainAs(middle0, end2, end3)
                pop.G(-1333954965)
                val rev6 = pop.k0(vm)
                var rev7 = pop.i0()
                if (rev6 || rev7 == Composer.a.a()) {
                    rev7 = EnergyClickAction(vm)
                    pop.a0(rev7)
                }

                pop.C()
                val clickable = end4.clickWithSound(onClick = (rev7 as () -> Unit))
                // The click modifier comes first, so the tap area covers the dark background and
                // the horizontal padding. With scale 1 the row is 27 dp high and the corner radius
                // is 14 dp, which RoundedCornerShape clamps to half the height, so both ends are
                // fully round.
                val m = clickable.background(Color.Black.copy(alpha = 0.56F), RoundedCornerShape(Dp(14 * ScreenDensity.scale()))).padding(horizontal = Dp(9 * ScreenDensity.scale()))
                val verticalAlignment = Alignment.a.q()
                // The row node is emitted by hand: its measure policy, key hash and materialized
                // modifier are prepared here and handed to the Updater calls below.
                val a2 = RowKt.rowMeasurePolicy(Arrangement.a.p(), verticalAlignment, pop, 0x30)
                val density0 = ComposablesKt.getCurrentCompositeKeyHash(pop, 0x0)
                val i0 = pop.p()
                val m2 = ComposedModifierKt.materializeModifier(pop, m)
                val factory = ComposeUiNode.h0.a()
                // ComposablesKt.invalidApplier is called when pop.U() is not an Applier.
                if (pop.U() !is Applier<*>) {
                    ComposablesKt.invalidApplier()
                }
                pop.u()
                if (pop.R()) {
                    pop.p0(factory)
                } else {
                    pop.q()
                }
                val set51 = Updater.b(pop)
                Updater.j(set51, a2, ComposeUiNode.h0.f())
                Updater.j(set51, i0, ComposeUiNode.h0.h())
                val setKeyHash = ComposeUiNode.h0.b()
                // The key hash is written again only when set51.R() is true or set51.i0() differs
                // from density0.
                if (set51.R() || set51.i0() != density0) {
                    set51.a0(density0)
                    set51.n(
                        density0,
                        setKeyHash,
                    )
                }
                Updater.j(set51, m2, ComposeUiNode.h0.g())

                // Children run left to right: coin icon, 5-unit spacer, balance text, 7-unit
                // spacer, info icon.
                ImageKt.Image(painterResource(R.drawable.ic_yellow_coin), null, Modifier.size(Dp(21 * ScreenDensity.scale())), null, null, 0.0F, null, pop, 432, 120)
                ComposeExtKt.horizontalSpacer(5, pop, 6)
                val third0 = vm.energyInfo().value as Triple<*, *, *>?
                val power21 = (third0?.first as Int?).toString()
                TextKt.c("能量钻:" + power21, null, Color.White, ScreensKt.textSize(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, pop, 3456, 0, 131058)
                ComposeExtKt.horizontalSpacer(7, pop, 6)
                ImageKt.Image(painterResource(R.drawable.icon_homework_info), null, Modifier.size(Dp(11 * ScreenDensity.scale())), null, null, 0.0F, null, pop, 432, 120)
                pop.s()
            }
            pop.C()
            pop.C()
            // A difference from the value captured at the start schedules onHelpersChanged with
            // SideEffect, which runs after the composition is applied.
            if (scope.X() != delta) {
                EffectsKt.SideEffect(onHelpersChanged, pop, 6)
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }
}
