package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import ai.model.AiAgentConversationInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.compose.support.clickWithSound
import com.brimemex.dls.marble.compose.support.getScreenScale
import com.brimemex.dls.marble.compose.support.scaledSp
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherChatHistoryBean

/**
 * The agent's past conversations: a title with a close button, then today's, the last 30 days'
 * and older conversations (or a hint when there are none). A tap hands the conversation's chatId
 * to [onSelect] and closes the panel.
 */
@Composable
fun AgentHistoryList(
    viewModel: AIAgentChatViewModel,
    info: AiAgentConversationInfo,
    onSelect: (String?) -> Unit
) {
    val scale = getScreenScale()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFCEF2FF))
            .padding(top = Dp(14 * scale))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dp(14 * scale)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "历史记录",
                modifier = Modifier.weight(1f),
                color = Color(0xE0000000),
                fontSize = scaledSp(16),
                fontWeight = FontWeight.Medium,
            )
            Image(
                painter = painterResource(id = R.drawable.icon_close_circle),
                contentDescription = null,
                modifier = Modifier
                    .size(Dp(32 * scale))
                    .clickWithSound { viewModel.loadingState.value = false }
            )
        }
        if (viewModel.earlierHistory.isEmpty() && viewModel.recentHistory.isEmpty() && viewModel.olderHistory.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = "暂无对话记录",
                    color = Color(0x66000000),
                    fontSize = scaledSp(15),
                    fontWeight = FontWeight.Normal,
                )
            }
        } else {
            LazyColumn(
                contentPadding = PaddingValues(
                    start = Dp(scale * 14),
                    top = Dp(scale * 5),
                    end = Dp(scale * 14),
                    bottom = Dp(14 * scale),
                ),
                verticalArrangement = Arrangement.spacedBy(Dp(5 * scale)),
            ) {
                historyGroup("今天", viewModel.earlierHistory, viewModel, onSelect)
                historyGroup("30天内", viewModel.recentHistory, viewModel, onSelect)
                historyGroup("更早", viewModel.olderHistory, viewModel, onSelect)
            }
        }
    }
}

/**
 * The three history groups as list items; a tap loads the chosen conversation of [info]'s agent.
 */
fun LazyListScope.agentHistoryItems(
    viewModel: AIAgentChatViewModel,
    activity: AIAgentChatActivity,
    info: AiAgentConversationInfo?
) {
    val onSelect: (String?) -> Unit = { chatId -> info?.let { activity.loadConversation(it.agentId, chatId) } }
    historyGroup("今天", viewModel.earlierHistory, viewModel, onSelect)
    historyGroup("30天内", viewModel.recentHistory, viewModel, onSelect)
    historyGroup("更早", viewModel.olderHistory, viewModel, onSelect)
}

private fun LazyListScope.historyGroup(
    label: String,
    list: List<AiTeacherChatHistoryBean>,
    viewModel: AIAgentChatViewModel,
    onSelect: (String?) -> Unit
) {
    if (list.isEmpty()) return
    item {
        Text(
            text = label,
            modifier = Modifier.padding(top = Dp(9 * getScreenScale())),
            color = Color(0x99000000),
            fontSize = scaledSp(10),
            fontWeight = FontWeight.Normal
        )
    }
    items(list) { bean ->
        val scale = getScreenScale()
        Text(
            text = bean.title ?: "",
            color = Color(0xE0000000),
            fontSize = scaledSp(11),
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White, shape = RoundedCornerShape(Dp(7 * scale)))
                .padding(horizontal = Dp(9 * scale), vertical = Dp(6 * scale))
                .clickWithSound {
                    AnalysisApi.trackItem("historyRecordModule", "singleRecord")
                    onSelect(bean.chatId)
                    viewModel.loadingState.value = false
                }
        )
    }
}
