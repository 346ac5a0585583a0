/*
 * Suspending extension that returns MarbleApi.sendSystemMsg's response unchanged.
 */
package com.brimemex.dls.marble.common.im

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

suspend fun MarbleApi.sendSystemMsgRequest(): NetBaseBean<String> = sendSystemMsg()
