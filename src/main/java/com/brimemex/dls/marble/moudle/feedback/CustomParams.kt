package com.brimemex.dls.marble.moudle.feedback

import android.util.Base64
import androidx.annotation.Keep
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import app.core.UserSession

/**
 * 自定义参数
 *
 * @param contentType 内容类型
 * @param contentId 内容Id
 * @param extraParam 自定义传参，key使用字符串常量定义一个，使用方注释上Key含义和用处
 */
@Keep
class CustomParams(
    val contentType: String,
    val contentId: String,
    val extraParam: String?,
    val BID: String = encodedUserId(),
    val AID: String = encodedTopOwner()
) {


    /**
     * BID and AID defaults run at each construction, so they reflect the session at that moment.
     * NO_WRAP keeps output on one line, e.g. "42" becomes "NDI=".
     */
    private companion object {
        /**
         * Base64 编码后的用户Id，未登录时为空串
         */
        private fun encodedUserId(): String {
            // An uncreated session encodes as an empty string rather than failing.
            UserSession.getInstance() ?: return ""// 实例尚未创建时返回空串
            return runCatching {
                val openId: String = if (UserSession.getInstance().hasUserInfo()) {
                    UserSession.getInstance().userInfo?.userId ?: return ""
                } else
                    return ""
                Base64.encodeToString(openId.encodeToByteArray(), Base64.NO_WRAP)
            }.getOrDefault("")
        }

        /**
         * Base64 编码后的 TopOwner 参数
         */
        private fun encodedTopOwner(): String {
            // Only the encoding is guarded; getTopOwner runs outside runCatching. The page is sent by its
            // class name; without a page the parameter is empty.
            val topOwner = AnalysisApi.getTopOwner()
            return runCatching {
                Base64.encodeToString(topOwner!!.javaClass.simpleName.encodeToByteArray(), Base64.NO_WRAP)
            }.getOrDefault("")
        }
    }
}
