/*
 * Resumes a suspended mark-as-read request with true on SDK success and false on any error,
 * keeping no error details.
 */
package com.brimemex.dls.marble.common.im

import com.sdk.mxsdk.MXCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MarkSessionReadCallback(private val continuation: CancellableContinuation<Boolean>) : MXCallBack {

    override fun onSuccess() {
        continuation.resume(true)
    }

    override fun onError(code: Int, errMsg: String?) {
        continuation.resume(false)
    }
}
