/*
 * Emits the anniversary bar's content inside a ConstraintLayout scope. The first child is a box
 * sized by getAnniversaryBarWidth and 38dp tall that holds the expand icon, whose start padding
 * comes from d_2.c for a target of 0dp or 303.6dp; a 72dp retract icon follows. The method ends by
 * handing EffectsKt.k a lambda that clones scope.containerObject into a RawConstraintSet. That
 * lambda shares the start and end states and the channel with this class: the first snapshot seeds
 * both states and later ones are sent, as in LadderCardConstraintLayout1, except that sending goes
 * through currentChannel.l.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.z_2
import androidx.compose.ui.c_2
import androidx.compose.ui.node.e2_2
import androidx.compose.ui.node.h_2
import androidx.compose.ui.s_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import coil.compose.t_2
import app.home.YoungStudyConfig
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding

/**
 * openDelegate and widthDelegate are never read directly; they only reach
 * HomePageLadderFragmentLand helpers and a WidthThresholdListener.
 */
class AnniversaryBarConstraintLayout1 constructor(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: e2_2<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val config: YoungStudyConfig,
    private val openDelegate: MutableState<Boolean>,
    private val widthDelegate: MutableState<Float>,
) : Function2<w_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    @k_2
    @p_2(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: w_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.l() returns true, only
        // composer.y() runs, and none of the state writes, content or effect below happen.
        if ((changed and 3) == 2 && composer.l()) {
            composer.y()
        } else {
            if (z_2.c0()) {
                z_2.p0(
                    -74958949, changed, -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)",
                )
            }
            // The write happens on every run that is not skipped; Unit carries no data, so the
            // write itself is what matters.
            contentTracker.value = Unit
            // Only a source still at Unknown is moved to Content, so a source already set to
            // something else keeps its value.
            if (compositionSource.a() == CompositionSource.Unknown) {
                compositionSource.b(CompositionSource.Content)
            }
            scope.b0()
            composer.G(1372158449)
            // Example: with isAnniversaryBarOpen true the target is 0dp; otherwise it is 303.6dp,
            // the same figure as the expand icon's width below.
            val targetOffset = if (HomePageLadderFragmentLand.isAnniversaryBarOpen(openDelegate)) Dp(0f) else Dp(303.6f)
            val animationSpec = l_2.t(350, 0, null, 6, null)
            composer.G(-1756845947)
            var finishedListener = composer.i0()
            val composerCompanion = w_2.a
            // The listener is built and passed to composer.a0 only when composer.i0() returns the
            // very object from composerCompanion.a(); on other runs the returned value is cast and
            // reused. The bar and retract constrain blocks follow the same pattern.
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
            // The hash goes to updater.a0 and updater.n when updater.R() is true or the stored
            // value differs from compositeKeyHash; an equal stored hash skips both calls.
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
            // The retract icon below comes after composer.s(), outside the u()/s() pair around the
            // expand icon, and gets its own retractRef from a second scope.l0() call.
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
            t_2.c(
                retractIcon, null, scope.k0(retractModifier, retractRef, retractConstrainBlock),
                null, null, null, null, 0.0f, null, 0, false, null, composer, 48, 0, 4088,
            )
            composer.C()

            // Kotlin's or on Booleans does not short-circuit, so composer.k0 is called for channel
            // even when the call for scope already returned true.
            val changedInputs = composer.k0(scope) or composer.k0(channel)
            val currentScope = scope
            val startState = start
            val endState = end
            val currentChannel = channel
            var updateConstraints = composer.i0()
            // The lambda is rebuilt only when changedInputs is true or nothing has been stored
            // yet; otherwise the stored lambda is reused with the scope, states and channel it
            // captured.
            if (changedInputs || updateConstraints === composerCompanion.a()) {
                // Sends the new constraint set once both start and end are known, otherwise seeds them
                val newEffect: () -> Unit = {
                    val constraintSet = RawConstraintSet(currentScope.containerObject.clone())
                    if (startState.value != null && endState.value != null) {
                        // Example: on the first pass start is null, so snapshot A becomes both
                        // start and end; on a later pass both are non-null, and snapshot B goes to
                        // currentChannel.l with neither state changed. If only one of the two
                        // states was non-null, both are overwritten.
                        currentChannel.l(constraintSet)
                    } else {
                        startState.value = constraintSet
                        endState.value = startState.value
                    }
                }
                updateConstraints = newEffect
                composer.a0(updateConstraints)
            }
            EffectsKt.k(updateConstraints as Function0<Unit>, composer, 0)
            if (z_2.c0()) {
                z_2.o0()
            }
        }
    }
}
