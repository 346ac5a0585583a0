/*
 * Pushes the Loading state into any network-result collector, whatever its payload type.
 */
package com.brimemex.dls.marble.moudle.question

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<NetWorkResult<T>>.loadingEmitter() {
    emit(NetWorkResult.Loading)
}
