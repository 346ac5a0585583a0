/*
 * Terminal collector that only logs each received result through Logger2.debug, so results handed
 * to it are observed but not otherwise acted on.
 */
package com.brimemex.dls.marble.moudle.question

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector
import logger.Logger2

object MarkQuestionReadCollector : FlowCollector<NetWorkResult<NetBaseBean<Unit>>> {
    override suspend fun emit(value: NetWorkResult<NetBaseBean<Unit>>) {
        Logger2.debug(value)
    }

}
