/*
 * Logs a flow failure as a warning with its stack trace and emits nothing.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector
import logger.Logger2

class ErrorLogger {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, String?>>, e: Throwable) {
        Logger2.warn(e.toString(), throwable = e)
    }

}
