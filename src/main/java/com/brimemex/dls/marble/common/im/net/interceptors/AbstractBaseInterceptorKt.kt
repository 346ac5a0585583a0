/*
 * Parses a JSON object string into an insertion-ordered map with Gson, casting values to U
 * unchecked.
 */
package com.brimemex.dls.marble.common.im.net.interceptors

import com.google.gson.Gson

inline fun <reified U> String.toMap(): LinkedHashMap<String, U> {
    val u = Gson().fromJson(this@toMap, LinkedHashMap::class.java)
    return u as LinkedHashMap<String, U>
}
