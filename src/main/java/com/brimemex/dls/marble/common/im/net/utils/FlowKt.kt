/*
 * Wraps each upstream value in Success, emits Loading first, and turns an upstream failure into
 * one final Error instead of rethrowing it.
 */
package com.brimemex.dls.marble.common.im.net.utils

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

inline fun <reified T> Flow<T>.toNetWorkResultFlow(): Flow<NetWorkResult<T>> {
    return this.map<T, NetWorkResult<T>> {
        NetWorkResult.Success(it)
    }.onStart {
        emit(NetWorkResult.Loading)
    }.catch { e ->
        when (e) {
            is NetworkException -> {
                // Only NetworkException supplies a response code; other throwables pass exception
                // as null unless they are an Exception.
                emit(NetWorkResult.Error(code = e.responseCode, message = e.message, exception = e))
            }
            else -> emit(NetWorkResult.Error(message = e.message, cause = e, exception = e as? Exception))
        }
    }
}
