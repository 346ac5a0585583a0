/*
 * Parses a message's ext JSON with Gson to get its custom ah section. It also picks the other
 * party's name and avatar, the peer id and a type filter, each based on whether the message is
 * from me.
 */
package com.brimemex.dls.marble.common.im.extensions

import com.google.gson.Gson
import com.brimemex.dls.marble.common.im.model.MessageType
import com.brimemex.dls.marble.common.im.model.MsgExt
import com.brimemex.dls.marble.common.im.model.SingleMsgExt
import com.sdk.mxsdk.bean.MXMessage

/**
 * 获取自定义解析对象
 * [MXMessage]
 * @receiver [MXMessage]
 * @return [SingleMsgExt]?
 */
fun MXMessage.getExt2SingleMsgExtOrNull(): SingleMsgExt? {
    return try {
        // Any parse failure, such as malformed JSON, prints the stack trace and returns null.
        Gson().fromJson(ext, MsgExt::class.java).ah
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * 获取解码之后的名字和头像
 * @receiver [MXMessage]
 * @return [Pair]<String?, String?>?
 */
fun MXMessage.getOtherNameAndAvatarDecoded(): Pair<String?, String?>? {
    return try {
        Gson().fromJson(ext, MsgExt::class.java).ah
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }?.let {
        Pair(if (isFromMe) it.nickNameOther else it.name, if (isFromMe) it.avatarOther else it.avatar)
    }
}

/**
 * 如果是from me的话，获取to
 * @receiver [MXMessage]
 * @return [String]
 */
fun MXMessage.getToWhom(): String {
    return if (isFromMe) to else from
}

fun MXMessage.isNotPassAndCustom(): Boolean {
    // This is true only when the type is neither MSG_PASS nor MSG_CUSTOM.
    return msgType != MessageType.MSG_PASS.type && msgType != MessageType.MSG_CUSTOM.type
}
