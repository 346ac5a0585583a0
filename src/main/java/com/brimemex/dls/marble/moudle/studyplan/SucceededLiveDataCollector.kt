/*
 * Publishes wrapped network results to a LiveData scope: a success publishes its inner payload, an
 * error publishes the fallback, and any other state publishes nothing.
 */
package com.brimemex.dls.marble.moudle.studyplan

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class SucceededLiveDataCollector<T>(
    private val liveData: LiveDataScope<T?>,
    private val fallback: T?,
) : FlowCollector<NetWorkResult<NetBaseBean<T>>> {
    override suspend fun emit(value: NetWorkResult<NetBaseBean<T>>) {
        when (value) {
            is NetWorkResult.Success -> {
                // A null payload, or one whose read throws, is emitted as null rather than
                // skipped.
                value.data.runCatching { data }.getOrNull().let {
                    liveData.emit(it)
                }
            }

            is NetWorkResult.Error -> {
                // With a null fallback, errors leave the LiveData untouched.
                fallback?.let { liveData.emit(it) }
            }

            else -> Unit
        }
    }
}
