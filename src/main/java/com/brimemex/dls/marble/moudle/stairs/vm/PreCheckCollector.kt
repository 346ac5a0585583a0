/*
 * Collects pre-check responses and writes each non-null data payload into the view model's
 * askCoinReward; the type parameter lets any AskCoinReward subtype flow through.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.stairs.AskCoinReward
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PreCheckCollector<T : AskCoinReward>(val viewModel: KnowledgeStairsViewModel) :
  FlowCollector<NetBaseBean<T>> {
  override suspend fun emit(value: NetBaseBean<T>) {
    value.storeData()
  }

  private fun NetBaseBean<T>.storeData() {
    this.data?.let {
      viewModel.askCoinReward.value = it
    }
  }
}
