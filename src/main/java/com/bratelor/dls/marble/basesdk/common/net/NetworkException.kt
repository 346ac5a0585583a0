/*
 * Unchecked exception that carries a response code (0 by default), a message, a cause and an
 * optional OkHttp request.
 */
package com.bratelor.dls.marble.basesdk.common.net

import okhttp3.Request

open class NetworkException(
    val responseCode: Int = 0,
    override val message: String? = null,
    override val cause: Throwable? = null,
    val request: Request? = null,
) : RuntimeException(message, cause)
