/*
 * Draws a scaled back icon in the top-left of a ConstraintLayout scope and closes the activity
 * when the icon is tapped, then publishes a copy of the scope's constraints. Each composition
 * writes contentTracker, marks compositionSource as Content if it is still Unknown, resets the
 * scope and declares the icon's constraints again. After the composition is applied, the
 * constraint copy fills both start and end on the first pass and goes through channel on later
 * passes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.screenScale
import com.brimemex.dls.marble.compose.support.soundClick
import kotlinx.coroutines.channels.Channel

class StepResultIconContent(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<Any?>,
    val start: MutableState<Any?>,
    val end: MutableState<Any?>,
    val activity: QLadderStepResultActivity
) {
    @Composable
    operator fun invoke() {
        // Only the write matters here: the value is always Unit, so it acts as a signal to
        // whatever reads contentTracker.
        contentTracker.value = Unit
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and constraints left by the previous pass, so the snapshot below holds
        // only what this pass declares.
        scope.reset()
        with(scope) {
            val painter = painterResource(R.drawable.icon_back_white_dark)
            // For example, a screenScale of 1.5 gives a 48 dp icon.
            val iconSize = 32 * screenScale()
            val modifier = Modifier
            Image(
                painter = painter,
                contentDescription = null,
                modifier = modifier.size(iconSize.dp)
                    .constrainAs(createRef()) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .soundClick { activity.finish() }
            )
        }
        // Hands a snapshot of the scope's constraints over to the change animation.
        SideEffect {
            // Cloning gives the snapshot its own object instead of the container, which the next
            // composition resets and refills.
            val target = RawConstraintSet(scope.containerObject.clone())
            // On the first composition there is no start or end value yet, so both take the
            // target directly. Later targets go through the channel; trySend does not suspend.
            if (start.value == null || end.value == null) {
                start.value = target
                end.value = target
            } else {
                channel.trySend(target)
            }
        }
    }
}
