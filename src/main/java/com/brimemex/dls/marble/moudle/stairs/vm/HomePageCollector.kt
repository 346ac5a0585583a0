/*
 * Receives home-page responses from a flow and copies each non-null data payload into the view
 * model's replyNotice; responses without data leave it unchanged.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.stairs.ReplyNotice
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class HomePageCollector(val viewModel: KnowledgeStairsViewModel) :
  FlowCollector<NetBaseBean<ReplyNotice>> {

  override suspend fun emit(value: NetBaseBean<ReplyNotice>) {
    value.storeHomePage()
  }

  private fun NetBaseBean<ReplyNotice>.storeHomePage() {
    this.data?.let {
      viewModel.replyNotice.value = it
    }
  }
}
