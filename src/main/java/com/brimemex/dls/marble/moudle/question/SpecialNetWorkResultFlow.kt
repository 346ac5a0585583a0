/*
 * Turns a flow of raw question-overview responses into a flow of NetWorkResult values, with each
 * upstream item wrapped as Success.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.question.entity.QuestionOverView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialNetWorkResultFlow(
    private val upstream: Flow<NetBaseBean<QuestionOverView>>
) : Flow<NetWorkResult<NetBaseBean<QuestionOverView>>> {

    /**
     * Nothing runs until this flow is collected, and exceptions thrown by the upstream are not
     * caught, so they leave collect unwrapped.
     */
    override suspend fun collect(collector: FlowCollector<NetWorkResult<NetBaseBean<QuestionOverView>>>) {
        // 创建一个自定义的FlowCollector，用来收集上游Flow的值，并加上Success封装类
        val successCollector = SpecialSuccessCollector<NetBaseBean<QuestionOverView>>(collector)
        // 开始收集上游Flow的值，并将值传递给上面创建的successCollector
        upstream.collect(successCollector)
    }
}
