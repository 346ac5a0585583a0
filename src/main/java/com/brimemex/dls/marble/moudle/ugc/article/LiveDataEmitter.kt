/*
 * Turns network results into LiveData values: a success emits its payload, an error emits the
 * fallback if one was given, and any other result, such as loading, emits nothing.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class LiveDataEmitter<T>(
    private val liveData: LiveDataScope<T>,
    private val fallback: T?,
) : FlowCollector<NetWorkResult<NetBaseBean<T>>> {

    override suspend fun emit(result: NetWorkResult<NetBaseBean<T>>) {
        when (result) {
            is NetWorkResult.Success<NetBaseBean<T>> -> {
                val bean = result.data
                // A failed read of the payload is emitted as null
                val data = runCatching { bean.data }.getOrNull()
                @Suppress("UNCHECKED_CAST")
                liveData.emit(data as T)
            }

            is NetWorkResult.Error -> {
                // With a null fallback, an error leaves the LiveData unchanged.
                fallback?.let { liveData.emit(it) }
            }

            else -> Unit
        }
    }
}
