/*
 * Collects bean-wrapped network results into a nullable live-data scope for any payload type,
 * unwrapping success values.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal class ParseEntryLiveDataCollector<T>(
    private val liveData: LiveDataScope<T?>,
    private val fallback: T?,
) : FlowCollector<NetWorkResult<out NetBaseBean<T>>> {
    override suspend fun emit(value: NetWorkResult<out NetBaseBean<T>>) {
        when (value) {
            is NetWorkResult.Success -> {
                // runCatching turns an exception from reading the nested payload into a null
                // emission, so collection continues instead of failing.
                liveData.emit(runCatching { value.data.data }.getOrNull())
            }
            is NetWorkResult.Error -> {
                // Unlike success, which may emit null, an error with a null fallback emits
                // nothing.
                fallback?.let { liveData.emit(it) }
            }
            NetWorkResult.Loading -> Unit
        }
    }
}
