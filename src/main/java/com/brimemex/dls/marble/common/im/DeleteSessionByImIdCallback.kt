/*
 * Turns the callback for deleting a session into a suspended Boolean: onSuccess resumes with true,
 * onError with false, discarding the error details.
 */
package com.brimemex.dls.marble.common.im

import com.sdk.mxsdk.MXCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with whether deleting the session succeeded.
 */
 class DeleteSessionByImIdCallback(
    private val continuation: CancellableContinuation<Boolean>
) : MXCallBack {
    override fun onError(code: Int, errMsg: String?) {
        // The isActive check keeps a late or repeated callback from resuming again.
        if (continuation.isActive)
            continuation.resume(false)
    }

    override fun onSuccess() {
        if (continuation.isActive)
            continuation.resume(true)
    }
}
