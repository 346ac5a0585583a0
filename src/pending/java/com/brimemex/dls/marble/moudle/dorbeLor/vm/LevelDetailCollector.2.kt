package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail
import kotlinx.coroutines.flow.FlowCollector

internal class LevelDetailCollector(
        private val viewModel: LearningProcessViewModel) :FlowCollector<NetBaseBean<LevelDetail>> {
    override suspend fun emit(value: NetBaseBean<LevelDetail>) { handleLevelDetail(value) }
    private fun handleLevelDetail(bean: NetBaseBean<LevelDetail>):Unit?{
        return bean.data?.run {
            // Each action gets its point's id before publishing, so levelDetailLive observers see
            // actions already linked to their point.
            points.forEach {point ->
                point.actionStateList.forEach { it.setPointId(point.pointId)
                }
            }
            viewModel.levelDetailLive.value=this
        }
    }
}
