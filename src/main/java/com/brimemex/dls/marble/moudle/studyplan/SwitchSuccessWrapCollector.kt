/*
 * Wraps every received value in NetWorkResult.Success and passes it downstream, with no filtering
 * and no error handling.
 */
package com.brimemex.dls.marble.moudle.studyplan

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class SwitchSuccessWrapCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(NetWorkResult.Success(value))
    }
}
