/*
 * Handles one IM token fetch result: it logs the result, turns the token lifetime into an absolute
 * expiry, stores the token and starts IM login with it.
 */
package com.brimemex.dls.marble.common.im

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.moudle.homepage.msg.backend.model.ImTokenResponse
import kotlinx.coroutines.flow.FlowCollector
import logger.Logger2

object FetchImTokenCollector : FlowCollector<NetWorkResult<NetBaseBean<ImTokenResponse>>> {
    override suspend fun emit(value: NetWorkResult<NetBaseBean<ImTokenResponse>>) {
        Logger2.debug("${value.getData()?.message} ${value.getData()?.code}", "IM-LOGIN-fetch")
        val data = value.getData() ?: return
        // A missing response, or any failure while reading its payload, ends here without storing
        // a token or logging in.
        val token = runCatching {
            data.data
        }.getOrNull() ?: return
        Logger2.debug(token.expire, "IM-LOGIN-fetched")
        // the server sends a lifetime in seconds; store it as an absolute time
        val expTime = System.currentTimeMillis() / 1000 + token.expire
        // For example, expire 3600 at a current time of 1,000,000 s becomes 1,003,600.
        token.expire = expTime
        IM.imSp.imToken = token
        // A null token string starts login with an empty string.
        IM.startLoginIM(token.token ?: "")
    }
}
