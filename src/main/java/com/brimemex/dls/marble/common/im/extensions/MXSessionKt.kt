/*
 * Builds list-row text for sessions: a preview of the last message, the other party's name and
 * avatar, a display time, and a cancel flag. Each helper reads the session's lastMsg and has a
 * fallback for when it is null.
 */
package com.brimemex.dls.marble.common.im.extensions

import com.google.gson.Gson
import com.brimemex.dls.marble.common.im.model.MessageType
import com.brimemex.dls.marble.common.im.model.MsgExt
import com.brimemex.dls.marble.common.im.utils.TimeUtils
import com.sdk.mxsdk.bean.MXMessage
import com.sdk.mxsdk.bean.MXSession

fun MXSession.getLastMsgConverted(): String {
    // With no last message the preview is an empty string.
    return if (lastMsg != null) {
        when (lastMsg.msgType) {
            // A text message shows its text, or an empty string when textMsg or its text is null.
            // Media types show a fixed bracketed label, and unknown types show nothing.
            MessageType.MSG_TEXT.type -> lastMsg.textMsg?.text ?: ""
            MessageType.MSG_IMAGE.type -> if (lastMsg.isFromMe()) "[图片]" else "[图片]"
            MessageType.MSG_AUDIO.type -> if (lastMsg.isFromMe()) "[语音]" else "[语音]"
            MessageType.MSG_VIDEO.type -> if (lastMsg.isFromMe()) "[视频]" else "[视频]"
            MessageType.MSG_FILE.type -> if (lastMsg.isFromMe()) "[文件]" else "[文件]"
            MessageType.MSG_LOCATION.type -> if (lastMsg.isFromMe()) "[位置]" else "[位置]"
            else -> ""
        }
    } else {
        ""
    }
}

/**
 * 获取解码之后的名字和头像
 * @receiver [MXSession]
 * @return [Pair]<String?, String?>?
 */
fun MXSession.getOtherDecodedNameAndAvatarOrNull(): Pair<String?, String?>? {
    // This gives null when there is no last message or when ext fails to parse. Otherwise it makes
    // the same from-me choice as the MXMessage version.
    return lastMsg?.run {
        try {
            Gson().fromJson(ext, MsgExt::class.java).ah
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }?.let {
            Pair(if (isFromMe) it.nickNameOther else it.name, if (isFromMe) it.avatarOther else it.avatar)
        }
    }
}

fun MXMessage.getSessionLastMsgConvert(): String {
    // This uses the same mapping as getLastMsgConverted, applied directly to one message.
    return when (msgType) {
        MessageType.MSG_TEXT.type -> textMsg?.text ?: ""
        MessageType.MSG_IMAGE.type -> if (isFromMe) "[图片]" else "[图片]"
        MessageType.MSG_AUDIO.type -> if (isFromMe) "[语音]" else "[语音]"
        MessageType.MSG_VIDEO.type -> if (isFromMe) "[视频]" else "[视频]"
        MessageType.MSG_FILE.type -> if (isFromMe) "[文件]" else "[文件]"
        MessageType.MSG_LOCATION.type -> if (isFromMe) "[位置]" else "[位置]"
        else -> ""
    }
}

fun MXSession.getSessionTimeConverted(): String {
    // A session with no last message falls back to its own updateTime.
    val time = if (lastMsg == null) updateTime else lastMsg.msgTime
    return TimeUtils.getTimeShowString(time, false)
}

fun MXSession.isCancel(): Boolean {
    // With no last message the result is false.
    return lastMsg?.isCancel == true
}
