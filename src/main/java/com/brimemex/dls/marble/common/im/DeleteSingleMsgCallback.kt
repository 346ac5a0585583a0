/*
 * Turns the callback for deleting one message into a suspended Boolean: success resumes with true,
 * any error with false, whatever its code.
 */
package com.brimemex.dls.marble.common.im

import com.sdk.mxsdk.MXCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with whether deleting the message succeeded.
 */
class DeleteSingleMsgCallback(
    private val continuation: CancellableContinuation<Boolean>
) : MXCallBack {
    override fun onError(code: Int, errMsg: String?) {
        // Only an active continuation is resumed, so a second callback does nothing.
        if (continuation.isActive)
            continuation.resume(false)
    }

    override fun onSuccess() {
        if (continuation.isActive)
            continuation.resume(true)
    }
}
