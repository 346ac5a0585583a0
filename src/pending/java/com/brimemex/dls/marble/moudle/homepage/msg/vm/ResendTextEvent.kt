/*
 * Resends an existing text message. The message is shown again as locally sending with a fresh
 * timestamp, the session's last message time is advanced, and the IM resend is awaited. A callback
 * copies the server time and ids onto the message, and the outcome marks it as failed or sent.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import com.brimemex.dls.marble.common.im.extensions.addAndScroll2TopOrNot
import com.brimemex.dls.marble.common.im.model.IMessage
import com.brimemex.dls.marble.common.im.model.MsgSendStatus
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.common.im.result.isError
import com.sdk.mxsdk.bean.MXMessageResult
import logger.Logger

class ResendTextEvent(
    private val viewModel: SessionDetailViewModel,
    private val message: IMessage,
) {
    suspend fun run() {
        viewModel.messageAdapter().addMessage(message)
        message.setForcedShowTime(false)
        message.mxMessage.setSendStatus(MsgSendStatus.LOCAL_SEND.status)
        message.mxMessage.msgTime = System.currentTimeMillis()
        // The message keeps the session's previous last time so the gap can be measured; e.g. a
        // previous time of 1000 and a new one of 61000 log a gap of 60000.
        message.setLastMsgTime(viewModel.lastMsgTime().get())
        val msgTime1 = message.mxMessage.msgTime
        val lastTime1 = message.lastMsgTime
        Logger.debug("msgTime1 is $msgTime1 - lastTime1 is $lastTime1 = ${msgTime1 - lastTime1}", "PO===")
        viewModel.lastMsgTime().set(message.mxMessage.msgTime)
        Logger.debug("最新的lastTime is ${viewModel.lastMsgTime().get()} ", "PO===")
        viewModel.messageAdapter().addAndScroll2TopOrNot(message)
        val result = viewModel.im.reSendSingleMsg(
            message.mxMessage.clientMsgId,
            callback = { applySendResult(message, it) }
        )

        // The callback may have replaced msgTime with the server time, so the last time moves
        // forward only if that time is later.
        if (viewModel.lastMsgTime().get() < message.mxMessage.msgTime) {
            viewModel.lastMsgTime().set(message.mxMessage.msgTime)
        }
        if (result.isError()) {
            viewModel.messageAdapter().markSendFail(message)
        } else {
            // Without result data, msgId falls back to 0.
            message.mxMessage.msgId = result.getData()?.msgId ?: 0L
            viewModel.messageAdapter().markSendSuccess(message)
        }
    }

    private fun applySendResult(message: IMessage, result: MXMessageResult) {
        message.mxMessage.msgTime = result.msgTime
        message.mxMessage.clientMsgId = result.clientMsgId
        message.mxMessage.msgSeq = result.msgSeq
    }
}
