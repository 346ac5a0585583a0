/*
 * A suspend error handler that ignores the collector and only writes the received throwable to the
 * debug log.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector
import logger.Logger2

class LogConvertEditorError : suspend (FlowCollector<Pair<String, String>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<String, String>>, throwable: Throwable) {
        Logger2.debug(throwable)
    }

}
