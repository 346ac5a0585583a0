/*
 * Supplies the same back button and top audio text as AIQuestionPageSPowerConstraintLayout1, but
 * watches the scope's helpers hash instead of snapshotting constraints. The hash is read before
 * reset and again after all children are declared. When the two values differ, onHelpersChanged is
 * registered as a side effect, so it runs only after the composition that changed the helpers has
 * been applied.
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.onWsLadderSoundClick
import screen.ScreenDensity

class AIQuestionPageSPowerConstraintLayout5(
        private val contentTracker: MutableState<Unit>,
        private val scope: ConstraintLayoutScope,
        private val onHelpersChanged: () -> Unit,
        private val onClick: (Int) -> Unit,
        private val topAudioFinish: MutableState<Boolean>,
        private val ttsText: String,
) {

    @Composable
    operator fun invoke() {
        this.contentTracker.value = Unit
        // Captured before reset, because reset and the declarations below may change the hash; the
        // check at the end compares against this value.
        val helpersHashCode: Int = scope.helpersHashCode
        this.scope.reset()
        val backButton = this.scope.createRef()
        Image(
                painterResource(R.drawable.icon_back_white_dark),
                null,
                modifier = with(this.scope) {
                    // 32 dp scaled by ScreenDensity.sizeFactor, placed 15 dp from the right edge
                    // and 47 dp from the top.
                    Modifier.size((32 * ScreenDensity.sizeFactor).dp).constrainAs(backButton) {
                        end.linkTo(parent.end, 15.dp)
                        top.linkTo(parent.top, (42 + 5).dp)
                    }
                }
                        .onWsLadderSoundClick(onClick = { onClick(0) })
                        .zIndex(1.0f),
        )
        // Once the remembered callback sets topAudioFinish, the audio text is left out of every
        // later pass.
        if (!topAudioFinish.value) {
            scope.AITopAudioText(
                    ttsText = ttsText,
                    voiceOver = remember { { topAudioFinish.value = true } },
            )
        }
        // Equal hashes register no SideEffect at all, so a pass that leaves the helpers unchanged
        // never calls onHelpersChanged.
        if (this.scope.helpersHashCode != helpersHashCode) {
            SideEffect(this.onHelpersChanged)
        }
    }
}
