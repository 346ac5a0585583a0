/*
 * Bridges wrapped network results into a LiveData builder scope, passing on only success payloads
 * and, for errors, an optional fallback value.
 */
package com.brimemex.dls.marble.moudle.studyplan

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal class LiveDataResultEmitter<T>(
    private val liveData: LiveDataScope<T>,
    private val defaultValue: T?
) : FlowCollector<NetWorkResult<NetBaseBean<T>>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: NetWorkResult<NetBaseBean<T>>) {
        when (value) {
            // a payload that cannot be read is emitted as null
            is NetWorkResult.Success -> liveData.emit(runCatching { value.data.data }.getOrNull() as T)
            is NetWorkResult.Error -> defaultValue?.let { liveData.emit(it) }
            else -> {}
        }
    }
}
