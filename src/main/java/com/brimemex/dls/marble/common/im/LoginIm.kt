/*
 * Exposes an SDK login as a Flow that emits whatever LoginCallback sends.
 */
package com.brimemex.dls.marble.common.im

import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.utils.ifNotNull
import com.sdk.mxsdk.MXCallBack
import com.sdk.mxsdk.MXSdk
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import logger.Logger2

fun loginIm(id: String?, imToken: String?): Flow<NetWorkResult<Boolean>> = callbackFlow {
    var callback: MXCallBack? = LoginCallback(this)
    // When ifNotNull yields null, a log line is written instead, with the token masked, and
    // nothing is emitted.
    id.ifNotNull(imToken) { idValue, imTokenValue ->
        MXSdk.getInstance().login(idValue, imTokenValue, callback)
    } ?: Logger2.json(
        "cannot deliver im login action with uid=$id and imToken=${if (imToken == null) "null" else "***"}",
        "IM-LOGIN-UN-DEV"
    )
    // The flow is not closed after a result, so it stays open until the collector cancels.
    awaitClose {
        callback = null
    }
}
