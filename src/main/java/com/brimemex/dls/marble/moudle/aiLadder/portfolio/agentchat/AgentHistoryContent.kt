/*
 * Draws a full-screen scrim that covers the content of an animated visibility scope, and tapping
 * it sets the view model's loading flag to false. When the composable enters composition it
 * reports the history record module to analytics and returns a HistoryRecordDisposable, which the
 * effect keeps until the composable leaves.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.scrimColor
import androidx.compose.foundation.layout.fillMaxSize

internal class AgentHistoryContent (private val viewModel: AIAgentChatViewModel) {
    @Composable
    fun AnimatedVisibilityScope.renderAgentHistory(){
        // The key is a constant null, so the effect runs once when this composable enters
        // composition and is disposed only when it leaves.
        DisposableEffect(null) { createHistoryRecordEffect(this) }
        // Remembered against the view model, so the click lambda stays the same object across
        // recompositions unless the view model instance changes.
        val hideHistory = remember(viewModel) { { hideHistory(viewModel) } }
        Box(modifier = Modifier.fillMaxSize()
                .background(scrimColor)
                .clickWithSound(hideHistory),
            contentAlignment = Alignment.TopStart) {
        }
    }

    private fun createHistoryRecordEffect(scope: DisposableEffectScope): DisposableEffectResult {
        AnalysisApi.openMod("historyRecordModule")
        return HistoryRecordDisposable()
    }

    private fun hideHistory(model:AIAgentChatViewModel){
        // Writes straight to the view model's state, so any composable reading loadingState
        // recomposes with the new value.
        model.loadingState.value=false
    }
}
