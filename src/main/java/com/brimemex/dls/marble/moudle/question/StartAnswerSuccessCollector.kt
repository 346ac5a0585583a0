/*
 * Forwards every upstream value downstream wrapped in NetWorkResult.Success, which gives the
 * start-answer flow its success state.
 */
package com.brimemex.dls.marble.moudle.question

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

class StartAnswerSuccessCollector<T>(
    private val downstream: FlowCollector<NetWorkResult<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(NetWorkResult.Success(value))
    }
}
