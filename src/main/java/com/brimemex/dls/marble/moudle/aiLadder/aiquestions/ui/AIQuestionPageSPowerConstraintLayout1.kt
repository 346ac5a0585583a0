/*
 * Supplies the content of a constraint layout on the AI question page. Each pass flags that
 * content ran, resets the layout scope, pins a back button to the top right and shows the top
 * audio text until its voice-over ends. After every applied composition a side effect clones the
 * scope's constraints into a RawConstraintSet. The first clone fills both start and end, and each
 * later one is offered to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.onWsLadderSoundClick
import kotlinx.coroutines.channels.Channel
import screen.ScreenDensity

class AIQuestionPageSPowerConstraintLayout1(
        private val contentTracker: MutableState<Unit>,
        private val compositionSource: Ref<CompositionSource>,
        private val scope: ConstraintLayoutScope,
        private val channel: Channel<Any?>,
        private val start: MutableState<Any?>,
        private val end: MutableState<Any?>,
        private val onClick: (Int) -> Unit,
        private val topAudioFinish: MutableState<Boolean>,
        private val ttsText: String,
) {

    @Composable
    operator fun invoke() {
        // A measure policy that reads this same state, as AIQuestionPageSPowerConstraintLayout2
        // reads its contentTracker, observes this write.
        this.contentTracker.value = Unit
        // Only an Unknown source is upgraded to Content; any other value already set is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Reset must come before createRef, so refs and constraints from the previous pass do not
        // mix with this one.
        this.scope.reset()
        val backButton = this.scope.createRef()
        Image(
                painterResource(R.drawable.icon_back_white_dark),
                null,
                modifier = with(this.scope) {
                    // The button is 32 dp scaled by ScreenDensity.sizeFactor, so a factor of 1.5
                    // gives 48 dp; it sits 15 dp from the right edge and 47 dp from the top.
                    Modifier.size((32 * ScreenDensity.sizeFactor).dp).constrainAs(backButton) {
                        end.linkTo(parent.end, 15.dp)
                        top.linkTo(parent.top, (42 + 5).dp)
                    }
                }
                        .onWsLadderSoundClick(onClick = { onClick(0) })
                        .zIndex(1.0f),
        )
        // Nothing here sets topAudioFinish back to false, so once the voice-over callback flips
        // it, later passes leave the audio text out.
        if (!topAudioFinish.value) {
            // The callback is remembered without keys, so AITopAudioText gets the same instance on
            // every pass.
            scope.AITopAudioText(
                    ttsText = ttsText,
                    voiceOver = remember { { topAudioFinish.value = true } },
            )
        }
        // Keyed on scope and channel, so the same closure is kept across passes until either of
        // them changes.
        val effect: () -> Unit =
                remember(this.scope, channel) {
                    {
                        // The first snapshot seeds both states, later ones go through the channel
                        val snapshot = RawConstraintSet(this.scope.containerObject.clone())
                        if (start.value == null || end.value == null) {
                            start.value = snapshot
                            end.value = start.value
                        } else {
                            // trySend does not suspend, so this returns at once even if the
                            // channel cannot take the snapshot right now.
                            channel.trySend(snapshot)
                        }
                    }
                }
        // SideEffect runs the closure after the composition is applied, so the clone holds the
        // constraints declared in this pass.
        SideEffect(effect)
    }
}
