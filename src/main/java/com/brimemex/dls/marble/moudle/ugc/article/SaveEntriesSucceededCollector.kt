/*
 * Feeds LiveData from network results: Success emits the unwrapped payload, Error emits the
 * fallback when it is non-null, and other states such as Loading emit nothing.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector in charge of processing acceptance of values once they are transformed.
 */
class SaveEntriesSucceededCollector<T>(
    private val liveData: LiveDataScope<T?>,
    private val fallback: Any?
) : FlowCollector<NetWorkResult<NetBaseBean<T>>> {
    override suspend fun emit(value: NetWorkResult<NetBaseBean<T>>) {
        when (value) {
            is NetWorkResult.Success -> {
                // runCatching turns any exception from reading the nested data into null, so a
                // Success always emits, possibly null.
                liveData.emit(
                    runCatching { value.data.data }.getOrNull()
                )
            }
            is NetWorkResult.Error -> {
                fallback?.let {
                    liveData.emit(it as T)
                }
            }
            else -> {
            }
        }
    }
}
