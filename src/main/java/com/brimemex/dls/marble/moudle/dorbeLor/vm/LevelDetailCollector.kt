/*
 * Takes each level-detail response from a flow and, when its data is present, publishes it to the
 * view model's levelDetailLive; null data leaves the live value unchanged.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail
import kotlinx.coroutines.flow.FlowCollector

/**
 * 关卡信息收集
 */
class LevelDetailCollector(val viewModel: LearningProcessViewModel) :
    FlowCollector<NetBaseBean<LevelDetail>> {
    override suspend fun emit(value: NetBaseBean<LevelDetail>) {
        value.data?.let { detail ->
            // 给每个知识点下的行为状态标记所属知识点
            for (point in detail.points) {
                for (actionState in point.actionStateList) {
                    // Any pointId the action state already held is overwritten with its parent's
                    // id.
                    actionState.pointId = point.pointId
                }
            }
            viewModel.levelDetailLive.value = detail
        }
    }
}
