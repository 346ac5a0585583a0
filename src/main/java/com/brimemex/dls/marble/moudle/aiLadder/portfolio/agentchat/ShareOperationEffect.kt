/*
 * Runs as a DisposableEffect body for the share popup. On entering composition, it opens the
 * "shareOperationPopup" tracking module. It returns a ShareDisposable, whose dispose closes the
 * same module name, so each open is paired with a close.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import ai.model.AiAgentConversationInfo

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.openMod

internal class ShareOperationEffect(private val activity:AIAgentChatActivity,
                    private val conversationInfo:AiAgentConversationInfo)
    :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // Null entries from buildTrackingArgs become empty strings so they can be spread as the
        // vararg arguments.
        AnalysisApi.openMod("shareOperationPopup", *activity.buildTrackingArgs(conversationInfo).map { it.orEmpty() }.toTypedArray())
        return ShareDisposable()
    }
}
