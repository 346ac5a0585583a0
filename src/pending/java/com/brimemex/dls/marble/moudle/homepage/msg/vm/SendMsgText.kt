/*
 * Sends a new text message. The message is built through the SDK, added at the start of the
 * adapter, and sent to the view model's target with offline push info. The callback copies the
 * server's ids and time onto it and updates the session's message sequence. The awaited result
 * then marks it as failed or sent.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import com.brimemex.dls.marble.common.im.extensions.addToStartAndScroll
import com.brimemex.dls.marble.common.im.model.IMessage
import com.brimemex.dls.marble.common.im.model.MsgSendStatus
import com.brimemex.dls.marble.common.im.model.SingleMsgParam
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.common.im.result.isError
import com.sdk.mxsdk.MXSdk
import com.sdk.mxsdk.bean.MXMessageResult

class SendMsgText(
    private val text: String?,
    private val viewModel: SessionDetailViewModel,
) {
    suspend fun run() {
        // A null text ends the send before anything is added or sent.
        val text = text ?: return

        // Checked before the message is added, so an empty list means this is the first message;
        // that flag is passed on to updateMsgSeq.
        val isFirstMessage = viewModel.messageAdapter().getData().isEmpty()
        val mxMessage = MXSdk.getInstance().createTextMessage(text)
        mxMessage.setSendStatus(MsgSendStatus.SUCCESS.status)
        mxMessage.setFromMe(true)
        mxMessage.setMsgTime(System.currentTimeMillis())
        // The message takes the previous last time before the session's last time is set to its
        // own timestamp.
        val message = IMessage(viewModel.lastMsgTime().get(), mxMessage)
        viewModel.lastMsgTime().set(message.mxMessage.msgTime)

        viewModel.messageAdapter().addToStartAndScroll(message)
        val result = viewModel.im.sendSingleMsg(
            SingleMsgParam(
                senderId = viewModel.getSenderId(),
                targetId = viewModel.targetId,
                offlinePushInfo = viewModel.buildOfflinePushInfo(text = text),
            ),
            mxMessage = mxMessage,
            callback = { onSendResult(message, viewModel, isFirstMessage, it) }
        )

        // If the callback set a later server time, the last time advances to it; otherwise it
        // stays.
        if (viewModel.lastMsgTime().get() < message.mxMessage.msgTime) {
            viewModel.lastMsgTime().set(message.mxMessage.msgTime)
        }
        if (result.isError()) {
            viewModel.messageAdapter().markSendFail(message)
        } else {
            message.mxMessage.msgId = result.getData()?.msgId ?: 0L
            viewModel.messageAdapter().markSendSuccess(message)
        }
    }

    private fun onSendResult(
        message: IMessage,
        viewModel: SessionDetailViewModel,
        isFirstMessage: Boolean,
        result: MXMessageResult,
    ) {
        message.mxMessage.clientMsgId = result.clientMsgId
        message.mxMessage.msgSeq = result.msgSeq
        viewModel.updateMsgSeq(message.mxMessage.msgSeq, isFirstMessage)
        message.mxMessage.setFromMe(true)
        message.mxMessage.setMsgTime(result.msgTime)
    }
}
