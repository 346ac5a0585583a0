package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.stairs.bean.AchievementBean
import kotlinx.coroutines.flow.FlowCollector

class AchievementCollector(
    private val viewModel: KnowledgeStairsViewModel
) : FlowCollector<NetBaseBean<AchievementBean>> {

    /**
     * Null data is skipped and the previous achievement stays. Setting value must run on the main
     * thread.
     */
    override suspend fun emit(value: NetBaseBean<AchievementBean>) {

        value.data?.let {
            //刷新个人成就
            viewModel.achievementLiveData.value = it
        }

    }
}
