/*
 * Withdraws a sent message. The IM is asked to cancel it by msgId, and only on success is the
 * message flagged as cancelled and marked so in the adapter.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.common.im.model.IMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WithDrawEvent(
    private val viewModel: SessionDetailViewModel,
    private val message: IMessage,
) {
    suspend fun run() {
        if (viewModel.im.cancelSingleMsg(message.mxMessage.msgId)) {
            // This is launched on the main dispatcher, so run returns without waiting for the
            // adapter update.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                WithDrawCancel(message, viewModel).run()
            }
        }
    }

    class WithDrawCancel(
        private val message: IMessage,
        private val viewModel: SessionDetailViewModel,
    ) {
        suspend fun run() {
            message.mxMessage.setCancel(true)
            viewModel.messageAdapter().markCancelled(message)
        }
    }
}
