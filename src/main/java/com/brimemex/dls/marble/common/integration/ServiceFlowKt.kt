package com.brimemex.dls.marble.common.integration

/**
 * The reified S lets the service class reach getService at runtime.
 */
inline fun <reified S : ServiceMarker> RetrofitManager.createServiceFlow(): SuspendServiceFlow<S> {
    val service = getService(S::class.java)
    return SuspendServiceFlow(service)
}

/**
 * [SuspendServiceFlow.launch] for blocks that take the service as their argument.
 */
fun <S : ServiceMarker, T> SuspendServiceFlow<S>.requestFlow(block: suspend (S) -> T): kotlinx.coroutines.flow.Flow<T> =
    launch { block(this) }

/**
 * [SuspendServiceFlow.launch] with error propagation, for callers that chain further operators.
 */
fun <S : ServiceMarker, T> SuspendServiceFlow<S>.launchThen(block: suspend S.() -> T): kotlinx.coroutines.flow.Flow<T> =
    launch(true, block)

fun <S : ServiceMarker, T> SuspendServiceFlow<S>.serviceFlow(block: suspend S.() -> T): kotlinx.coroutines.flow.Flow<T> =
    launch(true, block)
