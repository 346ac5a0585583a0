/*
 * Builds the URL-encoded form body for the feedback page from the login fields and the extra
 * parameters. The customParams object is serialized by Gson as JSON into customInfo.
 */
package com.brimemex.dls.marble.moudle.feedback

import androidx.annotation.Keep
import com.google.gson.GsonBuilder
import java.net.URLEncoder

@Keep
class FeedBackLoginInfo(val openid: String, val nickname: String?, val headimgurl: String?) {

    /**
     * 拼接为反馈页面的表单参数
     */
    fun plus(extraParams: FeedBackExtraParams): String {
        // Values are URL-encoded, and a null nickname or avatar is sent as an empty value.
        val url = StringBuilder()
        url.append("nickname=${enc(nickname)}")
        url.append("&avatar=${enc(headimgurl)}")
        url.append("&openid=${enc(openid)}")
        url.append("&clientVersion=${enc(extraParams.clientVersion?.toString())}")
        url.append("&os=${enc(extraParams.os?.toString())}")
        url.append("&osVersion=${enc(extraParams.osVersion?.toString())}")
        // HTML escaping is turned off, so characters such as & and = stay raw in the JSON until
        // the URL encoding escapes them. If serialization throws, customInfo is sent empty.
        url.append("&customInfo=${enc(runCatching { GsonBuilder().disableHtmlEscaping().create().toJson(extraParams.customParams) }.getOrDefault(""))}")
        return url.toString()
    }

    /**
     * Uses form encoding, so "a b&c" becomes "a+b%26c".
     */
    private fun enc(value: String?): String = URLEncoder.encode(value ?: "", "UTF-8")
}
