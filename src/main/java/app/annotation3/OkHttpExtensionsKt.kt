/*
 * Exposes several OkHttp members as public top-level pass-through functions for headers,
 * connection specs, cache lookup and cookies. The file-wide suppression lets these calls compile
 * even though the compiler would otherwise treat those members as invisible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.annotation3

import javax.net.ssl.SSLSocket
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.Cookie
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

/**
 * Delegates to Headers.Builder.addLenient with the raw header line.
 */
public fun addHeaderLine(builder: Headers.Builder, line: String): Headers.Builder = builder.addLenient(line)

/**
 * Delegates to Headers.Builder.addLenient with a separate name and value.
 */
public fun addHeader(builder: Headers.Builder, name: String, value: String): Headers.Builder = builder.addLenient(name, value)

public fun applyConnectionSpec(connectionSpec: ConnectionSpec, sslSocket: SSLSocket, isFallback: Boolean) {
    connectionSpec.apply(sslSocket, isFallback)
}

/**
 * Returns null when the cache yields no response for the request.
 */
public fun cacheGet(cache: Cache, request: Request): Response? = cache.get(request)

public fun cookieToString(cookie: Cookie, forObsoleteRfc2965: Boolean): String = cookie.toString(forObsoleteRfc2965)

/**
 * The caller supplies the clock, so cookie expiry is computed from currentTimeMillis rather than
 * the system time.
 */
public fun parseCookie(currentTimeMillis: Long, url: HttpUrl, setCookie: String): Cookie? =
    Cookie.parse(currentTimeMillis, url, setCookie)
