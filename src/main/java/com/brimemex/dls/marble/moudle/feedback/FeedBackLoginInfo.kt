package com.brimemex.dls.marble.moudle.feedback

import androidx.annotation.Keep
import com.google.gson.GsonBuilder

@Keep
class FeedBackLoginInfo(val openid: String, val nickname: String?, val headimgurl: String?) {

    /**
     * 拼接为反馈页面的表单参数
     */
    fun plus(extraParams: FeedBackExtraParams): String {
        // Values are appended raw, and a null nickname or avatar prints as the text "null".
        val url = StringBuilder()
        url.append("nickname=$nickname")
        url.append("&avatar=$headimgurl")
        url.append("&openid=$openid")
        url.append("&clientVersion=${extraParams.clientVersion}")
        url.append("&os=${extraParams.os}")
        url.append("&osVersion=${extraParams.osVersion}")
        url.append("&customInfo=${runCatching { GsonBuilder().disableHtmlEscaping().create().toJson(extraParams.customParams) }.getOrDefault("")}")
        return url.toString()
    }
}
