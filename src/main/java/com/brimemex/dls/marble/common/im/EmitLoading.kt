/*
 * Sends the single Loading marker into a collector of NetWorkResult values.
 */
package com.brimemex.dls.marble.common.im

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun <T : Any> FlowCollector<NetWorkResult<T>>.emitLoading() {
    this.emit(NetWorkResult.Loading)
}
