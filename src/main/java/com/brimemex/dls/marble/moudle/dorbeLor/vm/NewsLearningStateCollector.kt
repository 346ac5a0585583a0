/*
 * Receives learning-state responses from a flow and publishes each non-null StageList payload to
 * the view model's videoData.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.StageList
import kotlinx.coroutines.flow.FlowCollector

class NewsLearningStateCollector(private val viewModel: NewsViewModel) : FlowCollector<NetBaseBean<StageList>> {

    override suspend fun emit(value: NetBaseBean<StageList>) {
        onLearningStateLoaded(value)
    }

    private fun onLearningStateLoaded(bean: NetBaseBean<StageList>) {
        // A response with null data is dropped, leaving videoData unchanged.
        bean.data?.run {
            viewModel.videoData.value = this
        }
    }

}
