/*
 * A suspend predicate over a throwable that logs it, then answers true only for network-style
 * failures, so it can decide retries.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import logger.Logger2
import java.io.IOException
import java.net.UnknownHostException

class ConvertEditorRetryPredicate : suspend (Throwable) -> Boolean {
    override suspend fun invoke(it: Throwable): Boolean {
        Logger2.debug("retry $it")
        return it is NetworkException || it is IOException || it is UnknownHostException
    }
}
