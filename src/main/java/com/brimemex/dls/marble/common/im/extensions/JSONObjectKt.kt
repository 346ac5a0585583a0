/*
 * Reads the ahFrom string from a nested ext object. Any error while reading gives null.
 */
package com.brimemex.dls.marble.common.im.extensions

import com.alibaba.fastjson.JSONObject

fun JSONObject.imIdOrNull(): String? {
    return kotlin.runCatching {
        // A missing ext gives null through the safe call. A type mismatch or other exception is
        // caught by runCatching and also gives null.
        getJSONObject("ext")?.getString("ahFrom")
    }.getOrNull()
}
