package com.brimemex.dls.marble.moudle.stairs.vm

import app.stairs.MedalWallBean
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class MedalWallCollector(val viewModel: KnowledgeStairsViewModel) : FlowCollector<NetBaseBean<MedalWallBean>> {
  override suspend fun emit(value: NetBaseBean<MedalWallBean>) {
    value.storeMedalWall()
  }

  private fun NetBaseBean<MedalWallBean>.storeMedalWall() {
    // Only non-null data replaces the stored medal wall; the response status isn't checked.
    this.data?.let {
      viewModel.getMedalWallData().value = it
    }
  }
}
