/*
 * Turns the SDK login callback into one NetWorkResult on the callbackFlow channel that loginIm
 * creates: either Success(true) or an Error carrying the SDK code and message.
 */
package com.brimemex.dls.marble.common.im

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.sdk.mxsdk.MXCallBack
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.isActive

class LoginCallback(
    private val channel: ProducerScope<NetWorkResult<Boolean>>
) : MXCallBack {
    override fun onSuccess() {
        val result = NetWorkResult.Success(true)
        if (channel.isActive) {
            // trySend does not suspend, so it can run on the SDK's callback thread; its result is
            // ignored.
            channel.trySend(result)
        }
    }

    override fun onError(code: Int, errMsg: String?) {
        val error = NetWorkResult.Error(code = code, message = errMsg)
        if (channel.isActive) {
            channel.trySend(error)
        }
    }
}
