/*
 * Routes each NetWorkResult into the LiveData scope: Success emits the unwrapped payload, Error
 * emits the fallback when it is non-null, and other states are dropped.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal class SucceededLiveDataCollector<T>(
    private val liveData: LiveDataScope<T?>,
    private val fallback: T?
) : FlowCollector<NetWorkResult<out NetBaseBean<T>>> {
    override suspend fun emit(value: NetWorkResult<out NetBaseBean<T>>) {
        when (value) {
            is NetWorkResult.Success -> {
                // Any exception while reading the payload becomes null, so a Success still emits
                // exactly once, possibly with null.
                val data = runCatching { value.data.data }.getOrNull()
                liveData.emit(data)
            }
            is NetWorkResult.Error -> {
                fallback?.let { liveData.emit(it) }
            }
            else -> Unit
        }
    }
}
