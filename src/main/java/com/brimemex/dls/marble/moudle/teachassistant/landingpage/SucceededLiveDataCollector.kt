/*
 * Turns network results that carry a NetBaseBean into LiveData emissions. Success emits its
 * unwrapped payload, Error emits the optional fallback, and any other state, such as Loading,
 * emits nothing.
 */
package com.brimemex.dls.marble.moudle.teachassistant.landingpage

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class SucceededLiveDataCollector<T>(
    private val liveData: LiveDataScope<T?>,
    private val fallback: T? = null
) : FlowCollector<NetWorkResult<NetBaseBean<T>>> {

    override suspend fun emit(value: NetWorkResult<NetBaseBean<T>>) {
        handleResult(value)
    }

    private suspend fun handleResult(result: NetWorkResult<NetBaseBean<T>>) {
        when (result) {
            is NetWorkResult.Success -> {
                // If getData() throws, null is emitted instead, so observers get an empty value
                // and the exception does not reach the collecting flow.
                runCatching {
                    result.data.getData()
                }.onSuccess {
                    liveData.emit(it)
                }.onFailure {
                    liveData.emit(null)
                }
            }

            is NetWorkResult.Error -> {
                // With the default null fallback, an error leaves the LiveData's last value
                // unchanged.
                if (fallback != null) {
                    liveData.emit(fallback)
                }
            }

            else -> {
                // 不处理任何其他状态
            }
        }
    }
}
