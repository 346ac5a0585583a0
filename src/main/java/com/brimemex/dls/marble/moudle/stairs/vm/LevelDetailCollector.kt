/*
 * Turns a level-detail response into page data: with data it sets page status 0, builds the
 * section through the view model's buildLearnSection and publishes it to learnSectionLiveData;
 * without data it sets status 2.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.stairs.LearnSection
import kotlinx.coroutines.flow.FlowCollector

/** 请求成功后，处理返回结果，生成页面数据 */
class LevelDetailCollector(private val viewModel: KnowledgeStairsViewModel) : FlowCollector<NetBaseBean<LearnSection>> {
    override suspend fun emit(bean: NetBaseBean<LearnSection>) {
        bean.data?.apply {
            viewModel.pageStatusLiveData.value = 0
            val learnSectionObj = viewModel.buildLearnSection(this)
            viewModel.learnSectionLiveData.value = learnSectionObj
        } ?: run {
            viewModel.pageStatusLiveData.value = 2
        }
    }

}
