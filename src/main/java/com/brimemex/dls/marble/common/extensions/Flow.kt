/*
 * Turns flows of NetWorkResult into LiveData or suspend callbacks, forwarding success values,
 * substituting an optional fallback on error and ignoring Loading. Two variants pass the success
 * value through unchanged; the other two unwrap the data field of a NetBaseBean.
 */
package com.brimemex.dls.marble.common.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.common.im.result.getSucceeded
import com.brimemex.dls.marble.common.im.result.isError
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * liveData collects while observed and cancels collection timeoutInMs (default 5000 ms) after the
 * last observer leaves, restarting it on re-observe.
 */
inline fun <reified T> Flow<NetWorkResult<T>>.asOriginalLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = 5_000,
    fallback: T? = null
): LiveData<T> = liveData(context, timeoutInMs) {
//    flow result 透传 -> liveData
    collect { result ->
        when (result) {
            is NetWorkResult.Success -> emit(result.data)
            is NetWorkResult.Error -> fallback?.let { emit(it) }
            // Loading emits nothing, so observers keep the previous value.
            NetWorkResult.Loading -> Unit
        }
    }
}

/**
 * The scope is cast to LiveDataScope<T?> so that null, produced when reading data throws, can be
 * emitted; observers may receive null despite the LiveData<T> type.
 */
inline fun <reified T> Flow<NetWorkResult<NetBaseBean<T>>>.asSucceededLiveData(
    context: CoroutineContext = EmptyCoroutineContext,
    timeoutInMs: Long = 5_000,
    fallback: T? = null
): LiveData<T> = liveData(context, timeoutInMs) {
//    flow result 解析 -> liveData
    collect { result ->
        when (result) {
            is NetWorkResult.Success -> (this as LiveDataScope<T?>).emit(result.data.runCatching { data }.getOrNull())
            is NetWorkResult.Error -> fallback?.let { emit(it) }
            NetWorkResult.Loading -> Unit
        }
    }
}

suspend inline fun <reified T> Flow<NetWorkResult<T?>>.collectOriginalSucceeded(
    fallback: T? = null,
    crossinline action: suspend (T?) -> Unit
) = collect {
//    flow result 透传 -> 成功回调
    when {
        it.getSucceeded() -> action(it.getData())
        // Without a fallback an error invokes nothing, and results matching neither check reach no
        // branch.
        it.isError -> fallback?.let { t -> action(t) } ?: Unit
    }
}

suspend inline fun <reified T> Flow<NetWorkResult<NetBaseBean<T>>>.collectSucceeded(
    fallback: T? = null,
    crossinline action: suspend (T?) -> Unit
) = collect {
//    flow result 解析 -> 成功回调
    when {
        // Both safe calls are needed: action receives null when getData returns null or when
        // reading the bean's data throws.
        it.getSucceeded() -> action(it.getData()?.runCatching { data }?.getOrNull())
        it.isError -> fallback?.let { t -> action(t) } ?: Unit
    }
}
