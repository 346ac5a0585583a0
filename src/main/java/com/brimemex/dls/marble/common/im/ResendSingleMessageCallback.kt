/*
 * Resumes a suspended resend with the SDK message result wrapped in NetWorkResult.Success. On
 * failure, IM.sentErrorHandler handles it first, and then the coroutine resumes with an Error
 * carrying the code and message.
 */
package com.brimemex.dls.marble.common.im

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.sdk.mxsdk.MXValueCallBack
import com.sdk.mxsdk.bean.MXMessageCallbackResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResendSingleMessageCallback(
    private val continuation: CancellableContinuation<NetWorkResult<MXMessageCallbackResult?>>
) :
    MXValueCallBack<MXMessageCallbackResult> {
    override fun onError(code: Int, errMsg: String?) {
        // This runs even when the continuation is no longer active; the handler gets fallback text
        // when errMsg is null, while the Error keeps the raw message.
        IM.sentErrorHandler(code, errMsg ?: "消息发送失败")

        if (continuation.isActive) {
            continuation.resume(NetWorkResult.Error(code = code, message = errMsg))
        }
    }

    override fun onSuccess(result: MXMessageCallbackResult?) {

        if (continuation.isActive) {
            continuation.resume(NetWorkResult.Success(data = result))
        }
    }
}
