/*
 * Turns a flow of start-answer responses into NetWorkResult values by collecting the upstream
 * through a StartAnswerSuccessCollector, so each item reaches the caller as Success.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StartAnswerNetWorkResultFlow(
    private val upstream: Flow<NetBaseBean<Unit>>
) : Flow<NetWorkResult<NetBaseBean<Unit>>> {

    /**
     * Exceptions from the upstream are not caught here and leave collect as thrown.
     */
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<Unit>>>) {
        // 创建一个自定义的FlowCollector，用来收集上游Flow的值，并加上Success封装类
        val successCollector = StartAnswerSuccessCollector<NetBaseBean<Unit>>(collector)
        // 开始收集上游Flow的值，并将值传递给上面创建的successCollector
        upstream.collect(successCollector)
    }
}
