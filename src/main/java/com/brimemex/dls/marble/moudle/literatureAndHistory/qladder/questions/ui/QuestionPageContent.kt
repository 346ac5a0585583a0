/*
 * Composes the children of a constraint-layout question page: a back icon pinned to the parent's
 * top-start corner that calls onClick with 0, followed by the top audio text. Each composition
 * first writes contentTracker and, if the source is still Unknown, marks it as Content. It then
 * resets the scope before declaring children. After the composition is applied, a side effect
 * snapshots the scope's constraints into the start and end states or into the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.compose.ui.res.painterResource
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.soundClickable
import kotlinx.coroutines.channels.Channel
import androidx.compose.ui.unit.Dp
import screen.ScreenDensity
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.size

@Composable
fun QuestionPageContent(
    contentTracker: MutableState<Unit>,
    compositionSource: androidx.compose.ui.node.Ref<CompositionSource>,
    scope: ConstraintLayoutScope,
    channel: Channel<RawConstraintSet>,
    start: MutableState<RawConstraintSet?>,
    end: MutableState<RawConstraintSet?>,
    onClick: (Int) -> Unit,
    ttsText: String,
    topAudioFinish: Ref.ObjectRef<MutableState<Boolean>>
)  {
    contentTracker.value = Unit
    // Only an Unknown source is overwritten, so a source already set elsewhere is kept.
    if (compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }
    with(scope) {
        // Clearing the scope first keeps references and constraints from an earlier composition
        // out of this one.
        reset()
        Image(
            painter = painterResource(R.drawable.icon_back_white_dark),
            contentDescription = null,
            modifier = Modifier.size(Dp(32 * ScreenDensity.iconScale()))
                .constrainAs(createRef()) {
                    top.linkTo(parent.top)
                    // this.start is the anchor of the constrain scope; a plain start would resolve
                    // to the MutableState parameter of this function.
                    this.start.linkTo(parent.start)
                }
                .soundClickable(onClick = { onClick(0) })
                .zIndex(1.0F)
        )
        // topAudioFinish.element is read at composition time, so a new element assigned later is
        // picked up only on recomposition.
        TopAudioText(ttsText = ttsText, finish = topAudioFinish.element)
    }
    // Keyed on scope and channel only, so one action instance survives recompositions; different
    // start or end state objects passed with the same scope and channel are not picked up.
    SideEffect(
        remember(scope, channel) { QuestionPageLambdaSnapshotAction(scope, start, end, channel) }
    )
}
