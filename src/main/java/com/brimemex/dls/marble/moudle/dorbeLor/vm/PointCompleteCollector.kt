/*
 * Collects point-completion responses and publishes each response's data to the view model's note
 * live data.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.certificate.PointNavigation
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PointCompleteCollector(private val viewModel: LearningProcessViewModel) :
        FlowCollector<NetBaseBean<PointNavigation>> {
    override suspend fun emit(value: NetBaseBean<PointNavigation>) = handlePointComplete(value)
    private fun handlePointComplete(bean: NetBaseBean<PointNavigation>) {
        // Unlike the sibling collectors, null data isn't filtered out, so it overwrites any
        // earlier value.
        viewModel.noteLive.value = bean.data
    }
}
