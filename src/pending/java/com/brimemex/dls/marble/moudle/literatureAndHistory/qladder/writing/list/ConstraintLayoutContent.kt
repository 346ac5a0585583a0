/*
 * Composes a constraint layout's content: a back icon and a title image, each bound to its own
 * constraint reference and each given a soundClickable handler. It first writes contentTracker
 * and, if still Unknown, marks compositionSource as Content. This lets the measure side see that
 * content has composed. Constraint lambdas are remembered once, and click actions are rebuilt only
 * when the activity instance changes. After composition a SideEffect runs
 * ConstraintSetCaptureAction, which stores the resolved constraints in start and end or sends them
 * on the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.foundation.k1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.ScreensKt
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import com.brimemex.dls.marble.compose.support.soundClickable

class ConstraintLayoutContent(
    private val contentTracker:
        MutableState<Unit>,
    private val compositionSource:
        Ref<CompositionSource>,
    private val scope:
        ConstraintLayoutScope,
    private val channel:
        Channel<RawConstraintSet>,
    private val start:
        MutableState<RawConstraintSet?>,
    private val end:
        MutableState<RawConstraintSet?>,
    private val activity:
        QLadderPicWritingActivity
) : (Composer, Int) -> Unit {

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low bits of changed report no change and the composer allows skipping, the
        // whole body is skipped and the earlier output is kept. In that case the capture side
        // effect does not run.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // traceEventStart here is paired with traceEventEnd at the end. Both run only while a
            // trace is recording.
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }

            // Writing contentTracker notifies any measure pass that reads it, as
            // ConstraintMeasurePolicy does. A state built with neverEqualPolicy reports this write
            // even though the value is always Unit.
            contentTracker.value = Unit

            // Only an Unknown source is replaced, so a source that is already set keeps its value.
            if (compositionSource.value == CompositionSource.Unknown) {
                compositionSource.value = CompositionSource.Content
            }

            scope.b0()

            composer.G(-954355519)

            val refs = scope.m0()

            val startRef = refs.a()
            val endRef = refs.i()

            // Back icon
            val painter = painterResource(R.drawable.icon_back_white_dark)

            // The icon's size follows ScreensKt.scale(). For example, a scale of 1.5 gives 32 ×
            // 1.5 = 48 dp.
            val imageModifier = Modifier.size(Dp(
                    32 * ScreensKt.scale()
                ))

            // The constraint lambda depends on nothing that changes, so it is created on first
            // composition and reused afterwards.
            composer.G(-30776498)
            var constraintMod = composer.rememberedValue()
            if (constraintMod === Composer.Empty) {
                constraintMod = QLadderPicWritingActivity.BackIconConstraint
                composer.updateRememberedValue(constraintMod)
            }
            composer.C()

            val imageFinalModifier =
                scope.k0(
                    imageModifier,
                    startRef,
                    constraintMod as Function1<*, *>
                )

            // The back action captures activity. It is rebuilt when a different activity instance
            // arrives and reused otherwise, which keeps the click handler the same object across
            // recompositions.
            composer.G(-30769276)
            val activityChanged = composer.changedInstance(activity)
            var clickAction = composer.rememberedValue()
            if (activityChanged || clickAction === Composer.Empty) {
                clickAction = QLadderPicWritingActivity.BackPressAction(activity)
                composer.updateRememberedValue(clickAction)
            }
            composer.C()

            k1_2.b(
                painter,
                null,
                imageFinalModifier.soundClickable(onClick = (clickAction as () -> Unit)),
                null,
                null,
                0f,
                null,
                composer,
                48,
                0b01111000
            )

            // Title image
            val title = painterResource(R.drawable.icon_pic_desc_title)

            // The top padding comes before the size, so it is added outside the image. At scale
            // 1.0 the image is 149 by 27 dp and the element takes 12 + 27 = 39 dp vertically.
            val titleModifier =
                Modifier.padding(top = Dp(12 * ScreensKt.scale())).width(Dp(149 * ScreensKt.scale())).height(Dp(27 * ScreensKt.scale()))

            composer.G(-30752606)
            var titleConstraintMod = composer.rememberedValue()
            if (titleConstraintMod === Composer.Empty) {
                titleConstraintMod = QLadderPicWritingActivity.TitleRowConstraint
                composer.updateRememberedValue(titleConstraintMod)
            }
            composer.C()

            val bodyModifier =
                scope.k0(
                    titleModifier,
                    endRef,
                    titleConstraintMod as Function1<*, *>
                )

            // The title gets its own click action, built from BackIconClickAction, and it is
            // rebuilt under the same rule as the icon's.
            composer.G(-30742780)
            val activityChanged1 = composer.changedInstance(activity)
            var clickAction1 = composer.rememberedValue()
            if (activityChanged1 || clickAction1 === Composer.Empty) {
                clickAction1 = QLadderPicWritingActivity.BackIconClickAction(activity)
                composer.updateRememberedValue(clickAction1)
            }
            composer.C()

            k1_2.b(
                title,
                null,
                bodyModifier.soundClickable(onClick = (clickAction1 as () -> Unit)),
                null,
                null,
                0f,
                null,
                composer,
                48,
                0b01111000
            )

            composer.C()

            // Captures the resolved constraints after every composition.
            val captureInputsChanged =
                composer.changedInstance(scope) or composer.changedInstance(channel)
            var action = composer.rememberedValue()
            if (captureInputsChanged || action === Composer.Empty) {
                action = ConstraintSetCaptureAction(
                    scope,
                    start,
                    end,
                    channel
                )
                composer.updateRememberedValue(action)
            }

            // SideEffect defers the action until this composition is applied, then runs it again
            // on every recomposition that reaches this line.
            SideEffect(
                action as () -> Unit
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
