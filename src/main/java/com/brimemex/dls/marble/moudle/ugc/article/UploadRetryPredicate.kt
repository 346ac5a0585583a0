/*
 * Decides whether a failed upload is retried: it logs the throwable at debug level, then returns
 * true only for NetworkException, IOException or UnknownHostException.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import logger.Logger2
import java.io.IOException
import java.net.UnknownHostException

class UploadRetryPredicate {
    operator fun invoke(e: Throwable): Boolean {
        Logger2.debug("retry $e")
        return e is NetworkException || e is IOException || e is UnknownHostException
    }
}
