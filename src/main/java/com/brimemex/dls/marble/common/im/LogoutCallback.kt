/*
 * Resumes a suspended logout with true on SDK success and false on any error, dropping the error
 * code and message.
 */
package com.brimemex.dls.marble.common.im

import com.sdk.mxsdk.MXCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LogoutCallback(
    private val continuation: CancellableContinuation<Boolean>
) :
    MXCallBack {
    override fun onSuccess() {
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }

    override fun onError(code: Int, errMsg: String?) {
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }
}
