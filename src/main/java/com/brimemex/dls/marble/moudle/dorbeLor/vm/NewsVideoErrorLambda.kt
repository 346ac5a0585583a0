/*
 * Error handler for the video flow; it emits nothing and sets the view model's page status to -1,
 * where success sets 0.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import app.certificate.PointVideos
import kotlinx.coroutines.flow.FlowCollector

class NewsVideoErrorLambda(private val viewModel: NewsViewModel){

    suspend operator fun invoke(collector: FlowCollector<NetBaseBean<PointVideos>>,e:Throwable){
        viewModel.pageStatusLiveData.value = -1
    }

}
