/*
 * Takes each video response, sets the view model's page status to 0, then publishes a non-null
 * PointVideos payload to audioProductData.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.PointVideos
import kotlinx.coroutines.flow.FlowCollector

class NewsVideoCollector(private val viewModel: NewsViewModel) : FlowCollector<NetBaseBean<PointVideos>> {

    override suspend fun emit(value: NetBaseBean<PointVideos>) {
        onVideoLoaded(value)
    }

    private fun onVideoLoaded(bean: NetBaseBean<PointVideos>) {
        // Runs before the null check, so a response without data still sets 0.
        viewModel.pageStatusLiveData.value = 0
        bean.data?.run {
            viewModel.audioProductData.setValue(this)
        }
    }

}
