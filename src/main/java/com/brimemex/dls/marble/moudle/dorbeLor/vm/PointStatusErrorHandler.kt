/*
 * Handles a failed point-status flow by registering a listener that refreshes the same point's
 * status once the network returns. The point id is carried into the listener, so the retry targets
 * the point that failed.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkMonitor

internal class PointStatusErrorHandler(private val viewModel: LearningProcessViewModel,
                                       private val pointId:Long) {
    // Retries the request once the network is available again
    suspend operator fun invoke(flowCollector:FlowCollector<NetBaseBean<LevelDetail.Points>>,
                                cause: Throwable) =NetworkMonitor.getInstance().addListener(
            PointStatusRetryListener(viewModel,pointId)
    )
}
