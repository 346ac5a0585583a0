/*
 * Fills the screen with a fixed light-blue colour and lays out the history body inside a
 * ConstraintLayout, passing on the view model, activity and conversation info that were given to
 * the constructor.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import ai.model.AiAgentConversationInfo
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout

class AgentHistoryContent(
    private val viewModel: AIAgentChatViewModel,
    private val activity: AIAgentChatActivity,
    private val conversationInfo: AiAgentConversationInfo
) {
    @Composable
    fun renderHistoryContent(animatedVisibilityScope: AnimatedVisibilityScope) {
        // The modifier is built once per composition and given to the layout as its size and
        // background.
        val modifier =
            Modifier
                .fillMaxSize()
                .background(Color(0xFFCEF2FF))
        // renderHistoryBody runs inside the ConstraintLayout's content lambda, so it has the
        // layout scope it needs to constrain its children.
        ConstraintLayout(
            modifier = modifier,
            content = {
                renderHistoryBody(viewModel, activity, conversationInfo)
            },
        )
    }
}
