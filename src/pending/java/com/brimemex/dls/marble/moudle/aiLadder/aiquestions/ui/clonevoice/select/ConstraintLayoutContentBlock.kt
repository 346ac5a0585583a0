/*
 * Composes the body of an inline ConstraintLayout, then publishes its constraints. After a
 * possible early return, invoke writes contentTracker and takes two references from scope. It then
 * composes the create and confirm VoiceActionButton calls, each in its own Box whose modifier
 * comes from scope.k0 with the matching reference and a cached constraint block. A CoinBadge
 * anchored to the create button may sit between them. Each click action is cached and rebuilt when
 * any of its input checks returns true, and a final side-effect block copies scope.containerObject
 * into start and end or sends it on channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.w5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.l9_2
import androidx.compose.runtime.v0_2
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.p2_2
import androidx.compose.ui.graphics.r2_2
import androidx.compose.ui.h0_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.node.j2_2
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.ui.VoiceActionButton
import com.brimemex.dls.marble.moudle.aiLadder.ui.CoinBadge
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import uistate.CloneVoiceUiState as VoiceCreateResponse

/**
 * Content of the inline ConstraintLayout: the create-voice button with its optional coin badge
 * and the confirm button. After composition the collected constraints are handed on.
 */
class ConstraintLayoutContentBlock(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: j2_2,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val response: VoiceCreateResponse,
    private val activity: AiLadderCloneUserVoiceSelectActivity,
    private val scrollState: w5_2,
    private val currentVoiceIdState: MutableState<String?>,
    private val selectVoiceListener: (LabItem?) -> Unit
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The early return needs both conditions: the low two bits of changed must equal 2 and
        // composer.l() must return true. For changed = 6, 6 and 3 is 2, so composer.l() decides;
        // for changed = 1 the result is 1 and the code goes on.
        if ((changed and 3) == 2 && composer.l()) {
            composer.A()
            return
        }
        if (v0_2.H()) {
            v0_2.R(
                -74958949, changed, -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        contentTracker.value = Unit
        if (compositionSource.a() == CompositionSource.Unknown) {
            compositionSource.b(CompositionSource.Content)
        }
        scope.b0()
        composer.I(-1401816887)
        val createdRef = scope.m0()
        // createButtonRef is used twice: as the constraint target of the first box and as the
        // anchor handed to CoinBadge, so the badge is positioned against the create button.
        val createButtonRef = createdRef.a()
        val confirmButtonRef = createdRef.i()
        val composerCompanion = Composer.a

        composer.I(1849434622)
        // ConstrainAsBlock depends on no input, so there is no change check; it is stored only
        // when the read returns the Composer.a.a() value and reused after that. The confirm box
        // does the same with ConstraintsBlock.
        var constrainAsContent = composer.k0()
        if (constrainAsContent === composerCompanion.a()) {
            constrainAsContent = ConstrainAsBlock
            composer.c0(constrainAsContent)
        }
        composer.E()
        val addConstrainTarget = scope.k0(h0_2.d0, createButtonRef, constrainAsContent as (Any?) -> Unit)

        // Box node holding the create-voice button
        val boxPolicy = c0_2.k(e_2.a.C(), false)
        val keyHash = androidx.compose.runtime.c0_2.l(composer, 0).hashCode()
        val localMap = composer.r()
        val boxModifier = androidx.compose.ui.o_2.n(composer, addConstrainTarget)
        val nodeFactory = g_2.g0
        val factory = nodeFactory.b()
        if (composer.W() == null) {
            androidx.compose.runtime.c0_2.r()
        }
        composer.w()
        if (composer.T()) {
            composer.r0(factory)
        } else {
            composer.s()
        }
        val updater = l9_2.d(composer)
        l9_2.o(updater, boxPolicy, nodeFactory.f())
        l9_2.o(updater, localMap, nodeFactory.h())
        l9_2.i(updater, keyHash, nodeFactory.c())
        l9_2.l(updater, nodeFactory.a())
        l9_2.o(updater, boxModifier, nodeFactory.g())

        // The scope is built with EmptyCoroutineContext only when the slot holds the
        // Composer.a.a() value, so later runs reuse the same scope object and pass it to every
        // rebuilt CreateVoiceClickAction.
        var coroutineScope = composer.k0()
        if (coroutineScope === composerCompanion.a()) {
            coroutineScope = l2_2.o(EmptyCoroutineContext, composer)
            composer.c0(coroutineScope)
        }
        val composeScope = coroutineScope as CoroutineScope
        val textColor = p2_2.b.w()
        // The create button receives this two-entry list and textColor, while the confirm button
        // passes null and 0L in those argument positions.
        val backgroundColors = listOf(p2_2.n(r2_2.d(4284607160L)), p2_2.n(r2_2.d(4281915743L)))
        composer.I(-1224400529)
        // Kotlin's or on Booleans evaluates both sides, unlike ||, so all four checks run on every
        // pass even after one has returned true.
        val createInvalid = composer.m0(response) or composer.m0(activity) or
            composer.m0(composeScope) or composer.H(scrollState)
        var createClick = composer.k0()
        // A new CreateVoiceClickAction replaces the stored one when any check is true or the slot
        // holds the Composer.a.a() value; otherwise the earlier instance is reused.
        if (createInvalid || createClick === composerCompanion.a()) {
            createClick = CreateVoiceClickAction(
                response,
                activity,
                composeScope,
                currentVoiceIdState,
                scrollState,
            )
            composer.c0(createClick)
        }
        composer.E()
        VoiceActionButton(
            "创建音色",
            backgroundColors,
            textColor,
            null,
            createClick as () -> Unit,
            composer, 438, 8
        )
        composer.u()

        composer.I(1755963457)
        // Both conditions are needed: with the free count used up and getCreateCoinNum() = 3 the
        // badge shows "3", but a coin number of 0 adds no badge even when the free count is used
        // up.
        if (response.getFreeCountUsedUp() && response.getCreateCoinNum() > 0) {
            CoinBadge(scope, createButtonRef, response.getCreateCoinNum().toString(), composer, ConstraintLayoutScope.l)
        }
        composer.E()

        composer.I(1849434622)
        var constraintsContent = composer.k0()
        if (constraintsContent === composerCompanion.a()) {
            constraintsContent = ConstraintsBlock
            composer.c0(constraintsContent)
        }
        composer.E()
        val addConstrainTarget2 = scope.k0(h0_2.d0, confirmButtonRef, constraintsContent as (Any?) -> Unit)

        // Box node holding the confirm button
        val boxPolicy2 = c0_2.k(e_2.a.C(), false)
        val keyHash2 = androidx.compose.runtime.c0_2.l(composer, 0).hashCode()
        val localMap2 = composer.r()
        val boxModifier2 = androidx.compose.ui.o_2.n(composer, addConstrainTarget2)
        val factory2 = nodeFactory.b()
        if (composer.W() == null) {
            androidx.compose.runtime.c0_2.r()
        }
        composer.w()
        if (composer.T()) {
            composer.r0(factory2)
        } else {
            composer.s()
        }
        val updater2 = l9_2.d(composer)
        l9_2.o(updater2, boxPolicy2, nodeFactory.f())
        l9_2.o(updater2, localMap2, nodeFactory.h())
        l9_2.i(updater2, keyHash2, nodeFactory.c())
        l9_2.l(updater2, nodeFactory.a())
        l9_2.o(updater2, boxModifier2, nodeFactory.g())

        composer.I(-1224400529)
        // The confirm action is rebuilt when the check on response, selectVoiceListener or
        // activity returns true, with the same full or evaluation as the create action.
        val confirmInvalid = composer.m0(response) or composer.H(selectVoiceListener) or composer.m0(activity)
        var confirmClick = composer.k0()
        if (confirmInvalid || confirmClick === composerCompanion.a()) {
            confirmClick = ConfirmSelectionAction(
                response,
                selectVoiceListener,
                activity,
                currentVoiceIdState,
            )
            composer.c0(confirmClick)
        }
        composer.E()
        VoiceActionButton(
            "确定",
            null,
            0L,
            null,
            confirmClick as () -> Unit,
            composer, 6, 14
        )
        composer.u()
        composer.E()

        // Only scope and channel are checked here; start and end are read through .value when the
        // block runs, so each run sees their current contents rather than those at build time.
        val sideEffectInvalid = composer.m0(scope) or composer.m0(channel)
        var sideEffect = composer.k0()
        if (sideEffectInvalid || sideEffect === composerCompanion.a()) {
            // On the first run, or when only one of start and end is set, both get the same cloned
            // copy. Once both are set, each later copy goes to the channel instead. Cloning keeps
            // the stored or sent value apart from later changes made through scope.containerObject.
            sideEffect = {
                if (start.value != null && end.value != null) {
                    // trySend returns at once instead of suspending, so this block can send
                    // without a coroutine.
                    channel.trySend(RawConstraintSet(scope.containerObject.clone()))
                } else {
                    start.value = RawConstraintSet(scope.containerObject.clone())
                    end.value = start.value
                }
            }
            composer.c0(sideEffect)
        }
        l2_2.m(sideEffect as () -> Unit, composer, 0)
        if (v0_2.H()) {
            v0_2.Q()
        }
    }
}
