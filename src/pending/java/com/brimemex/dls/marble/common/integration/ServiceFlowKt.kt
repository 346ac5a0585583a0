package com.brimemex.dls.marble.common.integration

/**
 * The reified S lets the service class reach obtainRetrofitService at runtime.
 */
inline fun <reified S : ServiceMarker> RetrofitManager.createServiceFlow(): SuspendServiceFlow<S> {
    val service = obtainRetrofitService(S::class.java)
    return SuspendServiceFlow(service)
}
