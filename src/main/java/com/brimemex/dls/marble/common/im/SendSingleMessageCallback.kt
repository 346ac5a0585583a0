/*
 * Resumes a suspended send with the SDK message result as NetWorkResult.Success. On failure, it
 * passes the error to IM.sentErrorHandler and then resumes with an Error holding the code and
 * message.
 */
package com.brimemex.dls.marble.common.im

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.sdk.mxsdk.MXValueCallBack
import com.sdk.mxsdk.bean.MXMessageCallbackResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SendSingleMessageCallback(
    private val continuation: CancellableContinuation<NetWorkResult<MXMessageCallbackResult?>>
) :
    MXValueCallBack<MXMessageCallbackResult> {
    override fun onError(code: Int, errMsg: String?) {
        // This runs even if the continuation is inactive; a null errMsg becomes fixed text here
        // but stays null in the Error.
        IM.sentErrorHandler(code, errMsg ?: "消息发送失败")

        if (continuation.isActive) {
            continuation.resume(NetWorkResult.Error(code = code, message = errMsg))
        }
    }

    /**
     * result may be null and is wrapped as is.
     */
    override fun onSuccess(result: MXMessageCallbackResult?) {

        if (continuation.isActive) {
            continuation.resume(NetWorkResult.Success(data = result))
        }
    }
}
