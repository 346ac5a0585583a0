/*
 * Applies achievement responses to the view model: the first-load collector sets page status 0 and
 * publishes the data, or status 2 without data, while the refresh collector only replaces
 * achievementLiveData and never touches page status.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.stairs.bean.AchievementBean
import kotlinx.coroutines.flow.FlowCollector

/** 请求成功后，处理返回结果，生成页面数据 */
class AchievementCollector(private val viewModel: KnowledgeStairsViewModel) : FlowCollector<NetBaseBean<AchievementBean>> {
    override suspend fun emit(bean: NetBaseBean<AchievementBean>) {
        bean.data?.apply {
            viewModel.pageStatusLiveData.value = 0
            viewModel.achievementLiveData.value = this
        } ?: run {
            viewModel.pageStatusLiveData.value = 2
        }
    }

}

class RefreshAchievementCollector(
    private val viewModel: KnowledgeStairsViewModel
) : FlowCollector<NetBaseBean<AchievementBean>> {

    override suspend fun emit(value: NetBaseBean<AchievementBean>) {

        value.data?.let {
            //刷新个人成就
            viewModel.achievementLiveData.value = it
        }

    }
}
