/*
 * Builds the history panel inside a ConstraintLayout scope: a title, a close icon beside it, and
 * either an empty-state message or a lazy list of history items. Every composition marks the
 * shared content tracker, resets the scope and recreates its references, so the constraints
 * describe only the current pass. After the pass commits, a SideEffect snapshots the scope's
 * container as a RawConstraintSet. The first snapshot seeds both start and end, and later
 * snapshots go to the channel as the next target.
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
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import ai.model.AiAgentConversationInfo
import kotlinx.coroutines.channels.Channel

/**
 * 约束布局内容组件
 *
 * 封装了历史记录视图的UI构建逻辑，
 * 包括标题、关闭按钮、历史记录列表或空状态提示的布局约束和渲染。
 */
class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val viewModel: AIAgentChatViewModel,
    private val activity: AIAgentChatActivity,
    private val conversationInfo: AiAgentConversationInfo?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Written on every composition so that readers of this state, such as the measure policy,
        // measure again. Unit is the only possible value, so this depends on the state having been
        // created with a policy that treats each write as a change.
        contentTracker.value = Unit

        // Only an Unknown source is replaced, so a source that was already recorded is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        @Suppress("NAME_SHADOWING")
        val scope = scope
        // Clears what the previous pass recorded, so createRefs starts over and constraints from
        // earlier passes do not pile up.
        scope.reset()
        val (title, close, list, empty) = scope.createRefs()
        Text(
            text = "历史记录",
            modifier = with(scope) {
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
            modifier = with(scope) {
                // The size scales with the screen: with getScreenScale() at 1.5 the icon is 48 dp
                // square. The close ref is centred vertically on the title and pinned to the
                // parent's end edge.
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
        // The empty message appears only when all three history lists are empty; if any one of
        // them has items, the LazyColumn is shown instead.
        if (viewModel.earlierHistory.isEmpty() && viewModel.recentHistory.isEmpty() && viewModel.olderHistory.isEmpty()) {
            Text(
                text = "暂无对话记录",
                modifier = with(scope) {
                    Modifier.constrainAs(empty) {
                        centerTo(parent)
                    }
                },
                color = Color(0x66000000),
                fontSize = scaledSp(15),
                fontWeight = FontWeight.Normal,
            )
        } else {
            LazyColumn(
                modifier = with(scope) {
                    // Only the top is linked, which puts the list below the close icon.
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
        SideEffect {
            // 首次得到的约束集同时作为起点和终点，之后的约束集作为下一个动画目标发送
            val newSet = RawConstraintSet(scope.containerObject.clone())
            if (start.value == null || end.value == null) {
                start.value = newSet
                end.value = newSet
            } else {
                // trySend does not suspend; if the channel cannot take the set, the failed result
                // is ignored and that target is dropped.
                channel.trySend(newSet)
            }
        }
    }
}
