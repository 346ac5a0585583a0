/*
 * Posts a chat message and mirrors it locally only when the post succeeds.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import ai.model.AiAgentConversationInfo

internal suspend fun sendMessageCoroutine(
    model: AIAgentChatViewModel,
    conversationInfo: AiAgentConversationInfo,
    activity: AIAgentChatActivity,
    content: String,
) {
    val agentId=conversationInfo.agentId
    // A null chatId is sent as an empty string.
    val conversationId=activity.chatId ?: ""

    if (model.postMessage(agentId, conversationId, content)) {
        activity.sendMessage(content, model.inputText.value)
        model.inputText.value = String()
    }
}
