/*
 * Returns the activity's own ViewModelStore when invoked, so ViewModels obtained through it are
 * scoped to that activity.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class AIAgentChatActivityViewModelsDefault2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
