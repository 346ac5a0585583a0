/*
 * Receives a WebView JavaScript result, turns the quoted and escaped string into plain text, and
 * resumes a waiting coroutine with that text.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import android.webkit.ValueCallback
import com.brimemex.dls.marble.common.extensions.dropFirstIf
import com.brimemex.dls.marble.common.extensions.dropLastIf
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import logger.Logger
import org.apache.commons.text.StringEscapeUtils

class JsResultCallback(
    private val continuation: CancellableContinuation<String>
) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        // The callback needs a non-null value, because the cast throws on null.
        val rawValue = value as String

        // The first unescape turns sequences such as \" and \n back into the characters they stand
        // for, leaving the outer quotes in place.
        val unescapedInitial = StringEscapeUtils.unescapeEcmaScript(rawValue)

        // Strip the surrounding double quotes of the JS result
        val cleaned = unescapedInitial
            .dropFirstIf(predicate = DoubleQuoteMatcher)
            .dropLastIf(predicate = QuoteRemovalPredicate)

        // A second unescape runs on the stripped text, so escapes that were nested one level
        // deeper are also resolved.
        val finalResult = StringEscapeUtils.unescapeEcmaScript(cleaned)

        Logger.debug(finalResult, "getData==")

        val finalUnescaped = StringEscapeUtils.unescapeEcmaScript(cleaned)

        // The result is dropped if the waiting coroutine was cancelled or already resumed.
        if (continuation.isActive) {
            continuation.resume(finalUnescaped)
        }
    }
}
