package com.brimemex.dls.marble.common.integration

import android.util.SparseArray
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import app.netcode.ErrorMessages
import app.netcode.NetworkProcessor
import retrofit2.Call
import retrofit2.HttpException

/**
 * Runs a suspending service call as a flow and reports network errors
 * against the call registered under the same index.
 */
class SuspendServiceFlow<S : ServiceMarker>(private val service: S) {

    /**
     * Shared by every instance, so call indices are unique across all flows.
     */
    companion object {

        // remember the pending calls
        @JvmStatic
        val pendingCalls = SparseArray<Call<*>>()

        /** [launch] on [serviceFlow]. */
        @JvmStatic
        fun <S : ServiceMarker, T> call(
            serviceFlow: SuspendServiceFlow<S>,
            needCatch: Boolean = true,
            block: suspend S.() -> T
        ): Flow<T> = serviceFlow.launch(needCatch, block)

    }

    fun <T> launch(needCatch: Boolean = true, block: suspend S.() -> T): Flow<T> {
        // SparseArray keeps keys sorted, so the last key is the highest: keys 0, 1, 4 give index
        // 5, and an empty array gives 0.
        val calls = pendingCalls
        // next index after the highest one in use
        val callIndex = if (calls.size() != 0) calls.keyAt(calls.size() - 1) + 1 else 0
        // The null placeholder reserves the index. While it stays null, the checks below report
        // without a request.
        calls.put(callIndex, null)

        return flow {
            val result = block(service)
            emit(result)
        }.catch {
            // Nothing registers the call under this index, so the failure goes through
            // NetworkProcessor with the request it has, and collectors get the NetworkException.
            val request = calls[callIndex]?.request()
            if (it is HttpException) NetworkProcessor.processNetworkException(
                NetworkException(
                    it.code(),
                    it.message(),
                    null,
                    request ?: it.response()?.raw()?.request
                )
            )
            else NetworkProcessor.handleThrowable(it, request)
        }.onEach {
            // in the onEach call, we watch for the response status.
            val request = calls[callIndex]?.request()
            if (it == null) {
                NetworkProcessor.processNetworkException(
                    NetworkException(
                        -3,
                        ErrorMessages.messages[-3],
                        null,
                        request
                    )
                )
            } else if (it is NetBaseBean<*>) {
                if (!it.isOk) {
                    val exception = NetworkException(
                        it.code,
                        it.message ?: ErrorMessages.messages[it.code],
                        null,
                        request
                    )
                    NetworkProcessor.processNetworkException(exception)
                }
            }
        }.onCompletion {
            // Runs on success, error or cancellation, freeing the index for reuse.
            calls.remove(callIndex)
        }.catch {
            // With needCatch true, errors propagate to the collector; otherwise the flow ends
            // without emitting.
            if (needCatch) throw it
        }
    }

}
