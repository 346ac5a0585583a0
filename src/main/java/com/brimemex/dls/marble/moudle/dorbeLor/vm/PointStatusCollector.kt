/*
 * Collects point-status responses and, when data is present, stores its ladder id on the view
 * model before publishing the points to live data.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail
import kotlinx.coroutines.flow.FlowCollector

internal class PointStatusCollector(
        private val viewModel: LearningProcessViewModel
): FlowCollector<NetBaseBean<LevelDetail.Points>> {
        override suspend fun emit(value: NetBaseBean<LevelDetail.Points>) { handlePointStatus(value) }
        private fun handlePointStatus(bean: NetBaseBean<LevelDetail.Points>):Unit?{
                // Null data skips both updates, so the previous ladder id and points stay as they
                // were.
                return bean.data?.run {
                        // This is set before publishing, and QuestionDetailRequest later reads
                        // this ladder id from the view model.
                        viewModel.ladderId=ladderId
                        viewModel.levelPointsLive.value=this
                }
        }
}
