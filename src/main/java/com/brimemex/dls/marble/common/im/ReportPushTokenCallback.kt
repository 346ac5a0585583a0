/*
 * Resumes a suspended push-token report with NetWorkResult.Success(true) or an Error carrying the
 * SDK code and message. The resume is skipped once the continuation is no longer active.
 */
package com.brimemex.dls.marble.common.im

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.sdk.mxsdk.MXCallBack
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ReportPushTokenCallback(private val continuation: CancellableContinuation<NetWorkResult<Boolean>>) :
    MXCallBack {
    override fun onSuccess() {
        if (continuation.isActive) {
            continuation.resume(NetWorkResult.Success(true))
        }
    }

    override fun onError(code: Int, errMsg: String?) {
        if (continuation.isActive) {
            continuation.resume(NetWorkResult.Error(code = code, message = errMsg))
        }
    }
}
