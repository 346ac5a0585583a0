/*
 * Turns the callback for cancelling a message into a suspended Boolean: onSuccess resumes with
 * true, onError with false, dropping the code and text.
 */
package com.brimemex.dls.marble.common.im

import com.sdk.mxsdk.MXCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with whether cancelling the message succeeded.
 */
class CancelSingleMsgCallback(
    private val continuation: CancellableContinuation<Boolean>
) : MXCallBack {
    override fun onError(code: Int, errMsg: String?) {
        // A callback arriving after cancellation or after an earlier resume is ignored.
        if (continuation.isActive)
            continuation.resume(false)
    }

    override fun onSuccess() {
        if (continuation.isActive)
            continuation.resume(true)
    }
}
