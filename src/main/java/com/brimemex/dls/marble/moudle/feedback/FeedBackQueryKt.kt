/*
 * Extension functions that turn feedback login info and extra parameters into URL query fragments,
 * and custom parameters into JSON, with every query value URL-encoded as UTF-8.
 */
package com.brimemex.dls.marble.moudle.feedback

import com.google.gson.GsonBuilder
import java.net.URLEncoder

/**
 * The value goes through toString() first, so a null value is sent as the text "null".
 */
private fun enc(value: Any?): String = URLEncoder.encode(value.toString(), "UTF-8")

fun FeedBackExtraParams.extraParamsToQuery(): String {
    val queryBuilder = StringBuilder()
    // The fragment starts with "&" so it can follow another query fragment; customParams is
    // serialized to JSON and becomes an empty string if Gson throws.
    queryBuilder.append("&clientVersion=${enc(clientVersion)}&os=${enc(os)}&osVersion=${enc(osVersion)}&customInfo=${enc(runCatching { GsonBuilder().disableHtmlEscaping().create().toJson(customParams) }.getOrDefault(""))}")
    return queryBuilder.toString()
}

fun FeedBackLoginInfo.loginInfoToQuery(): String {
    val queryBuilder = StringBuilder()
    queryBuilder.append("nickname=${enc(nickname)}&avatar=${enc(headimgurl)}&openid=${enc(openid)}")
    return queryBuilder.toString()
}

fun CustomParams.customParamsToJson(): String {
    // A serialization failure yields "" instead of propagating the exception.
    return runCatching {
        GsonBuilder().disableHtmlEscaping().create().toJson(this@customParamsToJson)
    }.getOrDefault("")
}
