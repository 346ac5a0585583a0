/*
 * Applies medal-wall responses to the view model: the first-load collector sets page status 0 and
 * publishes the data, or status 2 without data, while the refresh collector only replaces
 * medalWallLiveData.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.stairs.MedalWallBean
import kotlinx.coroutines.flow.FlowCollector

/** 请求成功后，处理返回结果，生成页面数据 */
class MedalWallCollector(private val viewModel: KnowledgeStairsViewModel) : FlowCollector<NetBaseBean<MedalWallBean>> {
    override suspend fun emit(bean: NetBaseBean<MedalWallBean>) {
        bean.data?.apply {
            viewModel.pageStatusLiveData.value = 0
            viewModel.medalWallLiveData.value = this
        } ?: run {
            viewModel.pageStatusLiveData.value = 2
        }
    }
}

internal class RefreshMedalWallCollector(val viewModel: KnowledgeStairsViewModel) : FlowCollector<NetBaseBean<MedalWallBean>> {
  override suspend fun emit(value: NetBaseBean<MedalWallBean>) {
    value.storeMedalWall()
  }

  /**
   * Null data leaves the medal wall already shown in place.
   */
  private fun NetBaseBean<MedalWallBean>.storeMedalWall() {
    this.data?.let {
      viewModel.medalWallLiveData.value = it
    }
  }
}
