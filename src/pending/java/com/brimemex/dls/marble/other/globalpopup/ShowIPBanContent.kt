/*
 * Sets up a full-size constrained layout for the ban dialog and supplies its child content. On
 * each run it reuses stored objects: a Measurer built from the current density, a
 * ConstraintLayoutScope, a Boolean state, a ConstraintSetForInlineDsl over that scope and a Unit
 * state. From these it builds the measure policy, the helpers callback and the semantics block.
 * The content (ConstraintLayoutInvoke5) and the measure policy share the Unit state. The callback
 * toggles the Boolean state that the policy also holds, and the semantics block points
 * designInfoProvider at the same measurer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.other.globalpopup

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.f5_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.k_2
import androidx.compose.runtime.z_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.i0_2
import androidx.compose.ui.platform.n1_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import com.brimemex.dls.marble.compose.support.ComposeDialog
import androidx.compose.foundation.layout.fillMaxSize

// Dialog body of the IP ban popup, laid out with an inlined ConstraintLayout.
class ShowIPBanContent(
    val errorMessage: String,
) : Function3<ComposeDialog, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    @k_2
    @ComposableTarget(
        applier = "androidx.compose.ui.UiComposable",
    )
    override fun invoke(
        dialog: ComposeDialog,
        composer: Composer,
        changed: Int,
    ) {
        // Bits 1 and 2 of dirty describe dialog; when both are zero, F(dialog) is asked and 4 or 2
        // is added. Example: changed = 1 gives dirty = 5 if F returns true, else 3.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or
                if (composer.F(dialog)) 4 else 2
        }
        // Mask 19 covers bits 1, 2 and 16. Example: changed = 16 with F false gives dirty = 18, so
        // the body is skipped if l() is true; with F true, dirty = 20, 20 and 19 = 16, so it runs.
        if ((dirty and 19) != 18 || !composer.l()) {
            if (z_2.c0()) {
                z_2.p0(
                    12640580,
                    dirty,
                    -1,
                    "com.brimemex.dls.marble.other.globalpopup.IPAlarmManager.showIPBan.<anonymous> (IPAlarmManager.kt:154)",
                )
            }
            val modifier =
                Modifier.fillMaxSize()
            val message =
                errorMessage
            composer.G(-1003410150)
            composer.G(212064437)
            composer.C()
            // Density is used only when the Measurer is first created; this slot has no change
            // check, so later runs keep the stored Measurer.
            val density =
                composer.Y(n1_2.i())
            val rememberedMeasurer =
                composer.i0()
            val measurer =
                (
                    if (rememberedMeasurer === Composer.Empty) {
                        val created =
                            Measurer(
                                density,
                            )
                        composer.a0(created)
                        created
                    } else {
                        rememberedMeasurer
                    }
                ) as Measurer
            // Each stored object follows the same steps: read back, then create and store with a0
            // only on Composer.Empty. The read order must stay fixed, since each read is matched
            // to one stored value in sequence.
            val rememberedScope =
                composer.i0()
            val scope =
                (
                    if (rememberedScope === Composer.Empty) {
                        val created =
                            ConstraintLayoutScope()
                        composer.a0(created)
                        created
                    } else {
                        rememberedScope
                    }
                ) as ConstraintLayoutScope
            val rememberedRemeasureRequester =
                composer.i0()
            val remeasureRequesterState =
                (
                    if (rememberedRemeasureRequester === Composer.Empty) {
                        val created =
                            f5_2.l(
                                false,
                                null,
                                2,
                                null,
                            )
                        composer.a0(created)
                        created
                    } else {
                        rememberedRemeasureRequester
                    }
                ) as MutableState<Boolean>
            val rememberedConstraintSet =
                composer.i0()
            // Built over the scope stored just above, so the constraint set and the content lambda
            // hold the same ConstraintLayoutScope across runs.
            val constraintSet =
                (
                    if (rememberedConstraintSet === Composer.Empty) {
                        val created =
                            ConstraintSetForInlineDsl(
                                scope,
                            )
                        composer.a0(created)
                        created
                    } else {
                        rememberedConstraintSet
                    }
                ) as ConstraintSetForInlineDsl
            val rememberedContentTracker =
                composer.i0()
            val contentTracker =
                (
                    if (rememberedContentTracker === Composer.Empty) {
                        val created =
                            f5_2.k(
                                Unit,
                                f5_2.m(),
                            )
                        composer.a0(created)
                        created
                    } else {
                        rememberedContentTracker
                    }
                ) as MutableState<Unit>
            // The policy is rebuilt when k0(measurer) or M(257) returns true, or when nothing is
            // stored. 257 goes both to M and to the constructor, so the check and the policy use
            // the same value.
            val measurePolicyChanged = composer.k0(measurer) or composer.M(257)
            val rememberedMeasurePolicy = composer.i0()
            val measurePolicy =
                (
                    if (measurePolicyChanged || rememberedMeasurePolicy === Composer.Empty) {
                        val created =
                            IPAlarmManagerConstraint2(
                                contentTracker,
                                measurer,
                                constraintSet,
                                257,
                                remeasureRequesterState,
                            )
                        composer.a0(created)
                        created
                    } else {
                        rememberedMeasurePolicy
                    }
                ) as MeasurePolicy
            val rememberedHelpersCallback = composer.i0()
            // No change check here: the callback keeps the first remeasure state and constraint
            // set, which are themselves stored once above.
            val onHelpersChanged =
                (
                    if (rememberedHelpersCallback === Composer.Empty) {
                        val created =
                            ConstraintLayoutInvoke3(
                                remeasureRequesterState,
                                constraintSet,
                            )
                        composer.a0(created)
                        created
                    } else {
                        rememberedHelpersCallback
                    }
                ) as Function0<Unit>
            val measurerChanged = composer.k0(measurer)
            val rememberedSemantics = composer.i0()
            // Depends only on the measurer, so it is rebuilt exactly when k0(measurer) reports a
            // change.
            val semanticsBlock =
                (
                    if (measurerChanged || rememberedSemantics === Composer.Empty) {
                        val created =
                            ConstraintLayoutInvoke4(
                                measurer,
                            )
                        composer.a0(created)
                        created
                    } else {
                        rememberedSemantics
                    }
                ) as Function1<SemanticsPropertyReceiver, Unit>
            // A single i0_2.d call takes three things: the modifier with the semantics block
            // attached, the content wrapping ConstraintLayoutInvoke5 under key 1200550679 (the key
            // that content passes to z_2.p0), and the measure policy.
            i0_2.d(
                androidx.compose.ui.semantics.p_2.f(
                    modifier,
                    false,
                    semanticsBlock,
                    1,
                    null,
                ),
                c_2.e(
                    1200550679,
                    true,
                    ConstraintLayoutInvoke5(
                        contentTracker,
                        scope,
                        onHelpersChanged,
                        message,
                        dialog,
                    ),
                    composer,
                    54,
                ) as Function2<Composer, Int, Unit>,
                measurePolicy,
                composer,
                48,
                0,
            )
            // Pairs with G(-1003410150); the inner G(212064437) already has its own C() right
            // after it.
            composer.C()
            if (z_2.c0()) {
                z_2.o0()
            }
        } else {
            // This is the skip path, taken when the dirty check fails and composer.l() is true.
            composer.y()
        }
    }
}
