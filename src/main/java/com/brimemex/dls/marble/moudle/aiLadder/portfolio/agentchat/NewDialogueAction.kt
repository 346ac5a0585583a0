/*
 * Starts a fresh conversation with the same agent. The tap is recorded as "newDialogue" first,
 * then the activity reloads using the agentId and a null second argument.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import ai.model.AiAgentConversationInfo

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem

internal class NewDialogueAction (private val activity:AIAgentChatActivity,
                          private val conversationInfo:AiAgentConversationInfo):()->Unit {
    override fun invoke() {
        AnalysisApi.trackItem(String(),"newDialogue")
        activity.loadConversation(conversationInfo.agentId,null)
    }
}
