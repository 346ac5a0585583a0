/*
 * Adapts a flow of network results into LiveData emissions: each collected value goes to
 * handleResult, which picks what, if anything, the LiveData scope receives.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector<T>(
    private val liveData: LiveDataScope<T?>,
    private val errDefault: T? = null
) : FlowCollector<NetWorkResult<out NetBaseBean<T>?>> {

    private suspend fun handleResult(result: NetWorkResult<out NetBaseBean<T>?>) {
        // Success emits the inner payload, null when the bean or its data is null; Error emits
        // errDefault only when one was given; other results, such as Loading, emit nothing.
        when (result) {
            is NetWorkResult.Success -> {
                // A failed read of the payload still emits, as null
                liveData.emit(
                    runCatching {
                        result.data?.data
                    }.getOrNull()
                )
            }
            is NetWorkResult.Error -> {
                errDefault?.let {
                    liveData.emit(it)

                }
            }
            else -> {}
        }
    }

    override suspend fun emit(value: NetWorkResult<out NetBaseBean<T>?>) {
        handleResult(value)
    }

}
