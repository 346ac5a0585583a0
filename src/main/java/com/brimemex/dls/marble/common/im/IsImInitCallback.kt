/*
 * Bridges the SDK's init value callback to a suspended coroutine. The coroutine resumes with true
 * and the returned device id on success, or with false and null on error.
 */
package com.brimemex.dls.marble.common.im

import logger.Logger
import com.sdk.mxsdk.MXValueCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class IsImInitCallback(private val continuation: CancellableContinuation<Pair<Boolean, String?>>) :
    MXValueCallBack<String> {
    override fun onError(code: Int, errMsg: String?) {
        Logger.log("IM init ERROR code =$code, msg = $errMsg")
        // This skips resuming a continuation that was cancelled or already resumed.
        if (continuation.isActive) {
            continuation.resume(false to null)
        }
    }

    override fun onSuccess(result: String?) {
        Logger.log("IM init success deviceId= $result")
        if (continuation.isActive) {
            continuation.resume(true to result)
        }
    }
}
