/*
 * Flattens a map into text for logging, writing each entry as key=value followed by &.
 */
package com.brimemex.dls.marble.common.im.net.interceptors

/** Map -> "key=value&" string */
fun <U> Map<String, U>.toGetString(): String {
    val params = StringBuilder()
    for ((key, value) in this) {
        params
            .append(key)
            .append("=")
            .append(value)
            .append("&")
    }
    return params.toString()
}
