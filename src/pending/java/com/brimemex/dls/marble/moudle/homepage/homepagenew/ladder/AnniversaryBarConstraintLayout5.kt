/*
 * Emits the same anniversary bar content as AnniversaryBarConstraintLayout1: an expand icon in a
 * box sized by getAnniversaryBarWidth and 38dp tall, with its start padding from d_2.c for a 0dp
 * or 303.6dp target, followed by a 72dp retract icon. Instead of building a constraint-set lambda,
 * this version reads scope.X() before and after the content and calls EffectsKt.k with
 * onHelpersChanged only when the two values differ.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.compose.animation.core.d_2
import androidx.compose.animation.core.l_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.f6_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x2_2
import androidx.compose.runtime.z_2
import androidx.compose.ui.c_2
import androidx.compose.ui.node.h_2
import androidx.compose.ui.s_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.t_2
import app.home.YoungStudyConfig
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding

/**
 * onHelpersChanged is used only in the final comparison, and openDelegate and widthDelegate are
 * read only through HomePageLadderFragmentLand helpers.
 */
class AnniversaryBarConstraintLayout5 constructor(
    private val contentTracker: x2_2<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: Function0<Unit>,
    private val config: YoungStudyConfig,
    private val openDelegate: x2_2<Boolean>,
    private val widthDelegate: x2_2<Float>,
) : Function2<w_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    @k_2
    @p_2(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: w_2, changed: Int) {
        // If the low two bits of changed equal 2 and composer.l() is true, composer.y() runs in
        // place of the whole body, so neither the tracker write nor the comparison happens.
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
        } else {
            if (z_2.c0()) {
                z_2.p0(
                    1200550679, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:454)",
                )
            }
            // Written on each run that is not skipped; the Unit value carries nothing, so the
            // write itself is what matters.
            contentTracker.value = Unit
            // Read before scope.b0() and before every content call, so the comparison at the end
            // is against this run's value, not one from a previous run.
            val previousHelpersHashCode = scope.X()
            scope.b0()
            composer.G(1372158449)
            // Example: open gives a 0dp target and closed gives 303.6dp, which equals the expand
            // icon's width set below.
            val targetOffset = if (HomePageLadderFragmentLand.isAnniversaryBarOpen(openDelegate)) Dp(0f) else Dp(303.6f)
            val animationSpec = l_2.t(350, 0, null, 6, null)
            composer.G(-1756845947)
            var finishedListener = composer.i0()
            val composerCompanion = w_2.a
            // Built and passed to composer.a0 only when composer.i0() returns the object from
            // composerCompanion.a(); otherwise the returned value is cast and reused. Both
            // constrain blocks follow the same pattern.
            if (finishedListener === composerCompanion.a()) {
                finishedListener = HomePageLadderFragmentLand.WidthThresholdListener(widthDelegate)
                composer.a0(finishedListener)
            }
            val widthListener = finishedListener as Function1<Any?, Unit>
            composer.C()
            val expandIconOffset = d_2.c(targetOffset, animationSpec, "", widthListener, composer, 3504, 0)

            val modifierCompanion = s_2.d0
            val barWidth = HomePageLadderFragmentLand.getAnniversaryBarWidth(widthDelegate)
            val barHeight = 38f
            val barModifier = modifierCompanion.size(barWidth, Dp(barHeight))
            val barRef = scope.l0()
            composer.G(-1756835828)
            var barConstraints = composer.i0()
            if (barConstraints === composerCompanion.a()) {
                barConstraints = HomePageLadderFragmentLand.ConstrainRightLambda
                composer.a0(barConstraints)
            }
            val barConstrainBlock = barConstraints as Function1<Any?, Unit>
            composer.C()
            val constrainedModifier = scope.k0(barModifier, barRef, barConstrainBlock)

            // Box node holding the expand icon
            val measurePolicy = m_2.j(c_2.a.C(), false)
            val compositeKeyHash = r_2.j(composer, 0)
            val localMap = composer.p()
            val materializedModifier = androidx.compose.ui.i_2.n(composer, constrainedModifier)
            val nodeCompanion = h_2.h0
            val factory: Function0<h_2> = nodeCompanion.a()
            if (composer.U() !is androidx.compose.runtime.g_2<*>) {
                r_2.n()
            }
            composer.u()
            if (composer.R()) {
                composer.p0(factory)
            } else {
                composer.q()
            }
            val updater = f6_2.b(composer)
            f6_2.j(updater, measurePolicy, nodeCompanion.f())
            f6_2.j(updater, localMap, nodeCompanion.h())
            val setCompositeKeyHash = nodeCompanion.b()
            if (updater.R() || updater.i0() != compositeKeyHash) {
                updater.a0(compositeKeyHash)
                updater.n(compositeKeyHash, setCompositeKeyHash)
            }
            f6_2.j(updater, materializedModifier, nodeCompanion.g())
            val expandIcon = config.getExpandIcon()
            val contentScale = androidx.compose.ui.layout.m_2.a.c()
            // The icon keeps a fixed 303.6dp by 38dp size inside the barWidth by 38dp box, and its
            // start padding comes from getExpandIconOffset(expandIconOffset).
            t_2.c(
                expandIcon, null,
                modifierCompanion.padding(start = HomePageLadderFragmentLand.getExpandIconOffset(expandIconOffset)).size(Dp(303.6f), Dp(barHeight)),
                null, null, null, contentScale, 0.0f, null, 0, false, null, composer, 1572912, 0, 4024,
            )
            composer.s()

            val retractIcon = config.getRetractIcon()
            val retractModifier = modifierCompanion.size(Dp(72f))
            val retractRef = scope.l0()
            composer.G(-1756809845)
            var retractConstraints = composer.i0()
            if (retractConstraints === composerCompanion.a()) {
                retractConstraints = HomePageLadderFragmentLand.ConstrainMarginLambda
                composer.a0(retractConstraints)
            }
            val retractConstrainBlock = retractConstraints as Function1<Any?, Unit>
            composer.C()
            // The retract icon is a 72dp square and passes null where the expand icon passes
            // contentScale. It is emitted after composer.s(), outside the u()/s() pair around the
            // expand icon.
            t_2.c(
                retractIcon, null, scope.k0(retractModifier, retractRef, retractConstrainBlock),
                null, null, null, null, 0.0f, null, 0, false, null, composer, 48, 0, 4088,
            )
            composer.C()
            // Example: if X() returned 5 before the content and 7 after it, onHelpersChanged goes
            // to EffectsKt.k; if both reads return 5, no call is made on this run.
            if (scope.X() != previousHelpersHashCode) {
                EffectsKt.k(onHelpersChanged, composer, 6)
            }
            if (z_2.c0()) {
                z_2.o0()
            }
        }
    }
}
