/*
 * Forwards a call to the activity's back-press dispatcher, as if Back were pressed.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

internal class BackPressAction(private val activity: AIAgentChatActivity) :()->Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
