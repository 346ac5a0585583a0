/*
 * Marks an award claim as succeeded by setting receiveResult to true.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

@Suppress("EXPERIMENTAL_API_USAGE")
class GetAwardCollector(private val viewModel: KnowledgeStairsViewModel) :
    FlowCollector<NetBaseBean<Int>> {

    override suspend fun emit(value: NetBaseBean<Int>) {
        handleResult(value)
    }

    private suspend fun handleResult(bean: NetBaseBean<Int>) {
        // The response content is never read, so any emitted value counts as success.
        viewModel.receiveResult.value = true
    }

}
