/*
 * Produces CreationExtras for creating a ViewModel, preferring the optional caller-supplied
 * producer.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class AIAgentChatActivityViewModelsDefault3(private val extrasProducer: Function0<CreationExtras>?, private val
		activity: ComponentActivity) : Function0<CreationExtras> {
  override fun invoke(): CreationExtras {
    val result: CreationExtras? = extrasProducer?.invoke()

    // The activity's defaults are used both when no producer is given and when the producer
    // returns null.
    return result ?: activity.defaultViewModelCreationExtras
  }
}
