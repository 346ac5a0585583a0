package com.brimemex.dls.marble.moudle.feedback

import com.google.gson.GsonBuilder

fun FeedBackExtraParams.extraParamsToQuery(): String {
    val queryBuilder = StringBuilder()
    // Starts with '&' so it can follow the loginInfoToQuery output; if Gson throws, customInfo is
    // empty.
    queryBuilder.append("&clientVersion=${clientVersion}&os=${os}&osVersion=${osVersion}&customInfo=${runCatching { GsonBuilder().disableHtmlEscaping().create().toJson(customParams) }.getOrDefault("")}")
    return queryBuilder.toString()
}

fun FeedBackLoginInfo.loginInfoToQuery(): String {
    val queryBuilder = StringBuilder()
    queryBuilder.append("nickname=${nickname}&avatar=${headimgurl}&openid=${openid}")
    return queryBuilder.toString()
}

/**
 * Returns an empty string when Gson serialization throws.
 */
fun CustomParams.customParamsToJson(): String {
    return runCatching {
        GsonBuilder().disableHtmlEscaping().create().toJson(this@customParamsToJson)
    }.getOrDefault("")
}
