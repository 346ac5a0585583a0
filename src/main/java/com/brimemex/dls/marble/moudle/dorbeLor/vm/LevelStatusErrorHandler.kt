/*
 * Handles a failed level-detail flow by registering a network listener that has the view model
 * re-notify level status when connectivity returns; the collector and cause are ignored.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.dorbeLor.bean.LevelDetail
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkMonitor

/**
 * Holds only the view model, which is handed to each retry listener it creates.
 */
internal class LevelStatusErrorHandler(private val viewModel: LearningProcessViewModel) {
    // Retries the request once the network is available again
    suspend operator fun invoke(flowCollector:FlowCollector<NetBaseBean<LevelDetail>>, cause: Throwable)
            = NetworkMonitor.getInstance().addListener(NetworkRetryListener(viewModel))
}
