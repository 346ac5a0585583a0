/*
 * Builds the same history panel as ConstraintLayoutContent, with a title, a close icon, and either
 * an empty message or a history list, but it watches the scope's helpers instead of snapshotting
 * constraint sets. It reads helpersHashCode before reset(), rebuilds all references and
 * constraints, and then reads the hash again. When the two values differ, onHelpersChanged is
 * scheduled as a SideEffect that runs after the composition commits. The content tracker is
 * written first so that its readers measure again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import ai.model.AiAgentConversationInfo

class ConstraintLayoutHelpersContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val viewModel: AIAgentChatViewModel,
    private val activity: AIAgentChatActivity,
    private val conversationInfo: AiAgentConversationInfo?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit

        val constraintLayoutScope = scope
        // Captured before reset() so that the comparison below is between the previous pass's
        // helpers and this pass's helpers.
        val helpersHashCode = constraintLayoutScope.helpersHashCode
        constraintLayoutScope.reset()
        // All four refs are created on every pass even though only one of list and empty gets
        // constrained, so the set of refs is the same in both branches.
        val (title, close, list, empty) = constraintLayoutScope.createRefs()
        Text(
            text = "历史记录",
            modifier = with(constraintLayoutScope) {
                Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
            },
            color = Color(0xE0000000),
            fontSize = scaledSp(16),
            fontWeight = FontWeight.Medium,
        )
        Image(
            painter = painterResource(id = R.drawable.icon_close_circle),
            contentDescription = null,
            modifier = with(constraintLayoutScope) {
                // For example, with getScreenScale() at 2 the icon is 64 dp square; clicking it
                // sets loadingState to false.
                Modifier
                    .size(Dp(32 * getScreenScale()))
                    .constrainAs(close) {
                        top.linkTo(title.top)
                        bottom.linkTo(title.bottom)
                        end.linkTo(parent.end)
                    }
                    .clickWithSound { viewModel.loadingState.value = false }
            },
        )
        // The LazyColumn is shown if any of the three lists has items; the centred message is
        // shown only when all three are empty.
        if (viewModel.earlierHistory.isEmpty() && viewModel.recentHistory.isEmpty() && viewModel.olderHistory.isEmpty()) {
            Text(
                text = "暂无对话记录",
                modifier = with(constraintLayoutScope) {
                    Modifier.constrainAs(empty) {
                        centerTo(parent)
                    }
                },
                color = Color(0x66000000),
                fontSize = scaledSp(15),
                fontWeight = FontWeight.Normal,
            )
        } else {
            // Padding and spacing also scale: at a scale of 2 the list gets 28 dp at each side, 10
            // dp on top, 28 dp at the bottom and 10 dp between items.
            LazyColumn(
                modifier = with(constraintLayoutScope) {
                    Modifier.constrainAs(list) {
                        top.linkTo(close.bottom)
                    }
                },
                contentPadding = PaddingValues(
                    start = Dp(getScreenScale() * 14),
                    top = Dp(getScreenScale() * 5),
                    end = Dp(getScreenScale() * 14),
                    bottom = Dp(14 * getScreenScale()),
                ),
                verticalArrangement = Arrangement.spacedBy(Dp(5 * getScreenScale())),
            ) {
                agentHistoryItems(viewModel, activity, conversationInfo)
            }
        }
        val newHelpersHashCode = constraintLayoutScope.helpersHashCode
        val changed = newHelpersHashCode != helpersHashCode
        // SideEffect is called only in passes where the hash changed, so the callback runs once
        // per such pass. If the helpers are identical, for example none on both passes, nothing is
        // scheduled.
        if (changed) {
            SideEffect(onHelpersChanged)
        }
    }
}
