/*
 * Wraps an SDK message together with the previous message's time. The pair decides whether a
 * timestamp header is shown and which list view type renders the message.
 */
package com.brimemex.dls.marble.common.im.model

import com.brimemex.dls.marble.common.im.utils.TimeUtils
import com.brimemex.dls.marble.moudle.homepage.msg.viewtype.ItemViewType
import com.sdk.mxsdk.bean.MXMessage

class IMessage(var lastMsgTime: Long, var mxMessage: MXMessage) {
    var forcedShowTime = false

    val showMsgTime: String
        get() {
            val msgTime = mxMessage.msgTime
            return TimeUtils.getTimeShowString(msgTime, true)
        }

    /**
     * 是否显示时间的规则：与上一条时间相差两分钟及以上就显示，或者被强制显示
     */
    val isShowTime: Boolean
        get() = mxMessage.msgTime - lastMsgTime >= 2 * 60 * 1000 || forcedShowTime

    /**
     * Only text messages get a real layout, chosen by isFromMe as send or receive. Every other
     * msgType maps to UNSUPPORTED_TYPE.
     */
    fun getItemViewType(): Int {
        return if (mxMessage.msgType == MessageType.MSG_TEXT.type) {
            if (mxMessage.isFromMe) ItemViewType.SEND_TXT.viewType else ItemViewType.RECEIVE_TXT.viewType
        } else {
            ItemViewType.UNSUPPORTED_TYPE.viewType
        }
    }
}
