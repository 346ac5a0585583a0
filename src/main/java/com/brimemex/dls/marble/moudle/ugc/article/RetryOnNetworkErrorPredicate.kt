/*
 * Decides whether a failed upload is retried: it logs the error and returns true only for
 * NetworkException or IOException, including UnknownHostException.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import logger.Logger2
import java.io.IOException
import java.net.UnknownHostException

class RetryOnNetworkErrorPredicate {
    suspend operator fun invoke(e: Throwable): Boolean {
        Logger2.debug("retry $e")
        return e is NetworkException || e is IOException || e is UnknownHostException
    }
}
