/*
 * Deletes one chat message through the view model's IM object, then updates the UI on the main
 * thread. On success the adapter drops the message; otherwise a failure toast is shown.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.vm

import androidx.lifecycle.viewModelScope
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.showToast
import com.brimemex.dls.marble.common.im.model.IMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class DeleteMessageAction constructor(
    private val model: SessionDetailViewModel,
    private val message: IMessage
) : suspend CoroutineScope.() -> Unit {
    /**
     * The CoroutineScope receiver is never used. The deletion runs on whatever dispatcher the
     * caller invoked this from.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val isDeleteSingleMsgSuccess = model.im().deleteSingleMsg(message.mxMessage.clientMsgId)
        // The UI step is launched in viewModelScope rather than the receiver scope, so it follows
        // the view model's lifetime. Dispatchers.Main keeps the adapter and toast work on the main
        // thread.
        model.viewModelScope.launch(Dispatchers.Main) {
            if (isDeleteSingleMsgSuccess) {
                model.messageAdapter().removeMessage(message)
            } else {
                showToast(R.string.im_delete_failed)
            }
        }
    }
}
