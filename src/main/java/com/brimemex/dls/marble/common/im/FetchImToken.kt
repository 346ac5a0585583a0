/*
 * Requests an IM token through getImToken using the stored device ID, which must be set, since a
 * null ID throws before sending.
 */
package com.brimemex.dls.marble.common.im

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.homepage.msg.backend.model.ImTokenRequest
import com.brimemex.dls.marble.moudle.homepage.msg.backend.model.ImTokenResponse

suspend inline fun MarbleApi.fetchImToken(): NetBaseBean<ImTokenResponse> {
    val request = ImTokenRequest(IM.imSp.imDeviceId!!)
    return getImToken(request)
}
