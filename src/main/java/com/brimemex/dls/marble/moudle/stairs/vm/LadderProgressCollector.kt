/*
 * Collects ladder-progress responses and stores each non-null data payload in the view model's
 * ladderProgress; responses without data are dropped, keeping the previous progress.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import app.stairs.LadderLearnProgress
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class LadderProgressCollector(val viewModel: KnowledgeStairsViewModel) : FlowCollector<NetBaseBean<LadderLearnProgress>> {
  override suspend fun emit(latderProgressBean: NetBaseBean<LadderLearnProgress>) {
    latderProgressBean.storeLadderProgress()
  }

  private fun NetBaseBean<LadderLearnProgress>.storeLadderProgress() {
    this.data?.let {
      viewModel.ladderProgress.value = it
    }
  }
}
