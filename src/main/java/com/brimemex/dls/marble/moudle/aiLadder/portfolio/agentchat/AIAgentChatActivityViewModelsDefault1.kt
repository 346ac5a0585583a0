/*
 * Hands back the activity's default ViewModelProvider.Factory each time it is invoked, as a
 * producer function for ViewModel lookup.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class AIAgentChatActivityViewModelsDefault1(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
