/*
 * On invoke, tracks a single-record click and has the activity load the agent's conversation for
 * the bean's chat id. It then turns the view model's loading state off.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import ai.model.AiAgentConversationInfo
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.aiTeacher.bean.AiTeacherChatHistoryBean

class SingleRecordAction3(
    private val activity: AIAgentChatActivity,
    private val conversationInfo: AiAgentConversationInfo,
    private val bean: AiTeacherChatHistoryBean,
    private val viewModel: AIAgentChatViewModel,
) : () -> Unit {
    fun openHistoryRecord() {
        AnalysisApi.trackItem("historyRecordModule", "singleRecord")
        // 恢复会话
        activity.loadConversation(
            conversationInfo.agentId,
            bean.chatId,
        )


        // Set only once loadConversation has returned.
        viewModel.loadingState.value = false
    }

    override fun invoke() {
        openHistoryRecord()
    }

}
