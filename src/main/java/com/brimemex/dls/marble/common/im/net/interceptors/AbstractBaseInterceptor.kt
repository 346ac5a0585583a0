/*
 * Reads request parameters for interceptors: URL query pairs, FormBody fields, or the raw body as
 * UTF-8 text, and flattens maps into key=value& text. Each helper reads chain.request() again and
 * none of them proceeds the chain, so they can be called in any order.
 */
package com.brimemex.dls.marble.common.im.net.interceptors

import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okio.Buffer
import java.io.IOException
import java.net.URLEncoder

abstract class AbstractBaseInterceptor {
    /**
     * 获取 URL 中的请求参数
     */
    fun getUrlParams(chain: Interceptor.Chain): LinkedHashMap<String, String> {
        val v: HttpUrl = chain.request().url
        val i: Int = v.querySize
        val result: LinkedHashMap<String, String> = LinkedHashMap()
        // A repeated name keeps its last value but its first position; a name with no value, as in
        // ?a&b=2, maps to an empty string.
        for (j in 0 until i) {
            result[v.queryParameterName(j)] = v.queryParameterValue(j) ?: ""
        }
        return result
    }

    /**
     * 獲取 URL 中指定 key 的參數值，key 为空时返回 null
     */
    fun getUrlParams(chain: Interceptor.Chain, key: String?): String? {
        val request = chain.request()
        // For a repeated name queryParameter returns the first value, unlike the map built above.
        return key?.let { request.url.queryParameter(it) }
    }

    /**
     * 获取 FormBody 中的请求参数（value 经 URL 编码），非 FormBody 时返回 null
     */
    fun getBodyParams(chain: Interceptor.Chain): LinkedHashMap<String, String>? {
        var result: LinkedHashMap<String, String>? = null
        if (chain.request().body is FormBody) {
            val formBody: FormBody = chain.request().body as FormBody? ?: return null
            val size: Int = formBody.size
            result = LinkedHashMap()
            for (i in 0 until size) {
                // Only values are encoded, so "a b" is stored as "a+b".
                result[formBody.name(i)] =
                    URLEncoder.encode(formBody.value(i), "UTF-8")
            }
        }
        return result
    }

    /**
     * 獲取 formBody 中 value
     */
    fun getBodyParams(chain: Interceptor.Chain, key: String): String? {
        // Matches come back in encoded form, e.g. "x&y" as "x%26y".
        val paramsMap: MutableMap<String, String>? = getBodyParams(chain)
        return paramsMap?.get(key)
    }

    /**
     * 獲取 json 方式的 body 體中的參數（最多读取 1MB）
     */
    fun getJsonBodyParams(chain: Interceptor.Chain): String {
        val requestBody = chain.request().body
        if (requestBody == null) {
            return ""
        }
        val buffer = Buffer()
        try {
            requestBody.writeTo(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Caps the read at 1048576 bytes; a failed write above is only printed, and the partly
        // filled buffer is still returned.
        return buffer.readUtf8(buffer.size.coerceAtMost(1024 * 1024L))
    }

    /**
     * 將所有參數按照 key=value 的形式拼接起來
     */
    fun getParams(paramsMap: Map<String, String>?): String {
        if (paramsMap == null) {
            return ""
        }
        val params = StringBuilder()
        for (entry in paramsMap.entries) {
            val key = entry.key
            val value = entry.value
            params
                .append(key)
                .append("=")
                .append(value)
                .append("&")
        }
        return params.toString()
    }
}
