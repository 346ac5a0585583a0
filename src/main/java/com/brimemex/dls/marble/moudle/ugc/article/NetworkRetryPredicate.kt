/*
 * Logs every error it checks, then returns true only for a NetworkException or an IOException, so
 * it can serve as a retry condition.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import logger.Logger2
import java.io.IOException
import java.net.UnknownHostException

class NetworkRetryPredicate {
    suspend operator fun invoke(e: Throwable): Boolean {
        Logger2.warn("retry $e")
        return e is NetworkException
                || e is IOException
                || e is UnknownHostException
    }
}
