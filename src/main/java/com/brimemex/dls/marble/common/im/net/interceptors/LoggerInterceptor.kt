/*
 * Logs each request and its response as one debug entry. Before proceeding, it renders the
 * request's parameters, chosen by method and body type. After the call, it renders a peeked copy
 * of the response body together with the elapsed time. The request text is built before
 * chain.proceed, and the response body is peeked rather than read, so the returned response passes
 * on unchanged.
 */
package com.brimemex.dls.marble.common.im.net.interceptors

import logger.Logger2
import logger.formatJson
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class LoggerInterceptor : AbstractBaseInterceptor(), Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val t1 = System.nanoTime()
        var requestBodyStr: String? = null
        var hint: String? = null
        var response: String? = null
        // Methods other than GET and POST leave hint and body null, which String.format prints as
        // "null".
        if (request.method.equals("GET", ignoreCase = true)) {
            requestBodyStr = getUrlParams(chain).toGetString()
            hint = "REQUEST--GET"
            response = "RESPONSE--GET"
        } else if (request.method.equals("POST", ignoreCase = true)) {
            if (request.body is FormBody) {
                requestBodyStr = getBodyParams(chain)?.toGetString() ?: ""
                hint = "REQUEST--POST-FORM-BODY"
                response = "RESPONSE--POST-FORM-BODY"
            } else {
                requestBodyStr = getJsonBodyParams(chain)
                hint = "REQUEST--POST-JSON-BODY"
                response = "RESPONSE--POST-JSON-BODY"
            }
        }
        val requestStr = String.format(
            "%s Sending request URL %s with \n %s \n on %s%n%s",
            hint, request.url,
            requestBodyStr, chain.connection(), request.headers
        )
        val proceed = chain.proceed(request)
        // peekBody buffers at most 1MB and leaves the original body unread for the caller.
        val responseBodyString = formatJson(proceed.peekBody(1024 * 1024.toLong()).string())
        val t2 = System.nanoTime()
        val responseStr = String.format(
            "%s Received response \n %s \n from %s in %.1fms%n%s",
            response,
            responseBodyString,
            proceed.request.url, (t2 - t1) / 1e6, proceed.headers
        )
        Logger2.debug("$requestStr\n$responseStr")
        return proceed
    }
}
