/*
 * Passes the data of each response to a callback, handing it an ActionBean, or null when the
 * response carries none.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.timeline7.ActionBean
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector

class CompleteVideoCollector(
    private val onResult: (ActionBean?) -> Unit
) : FlowCollector<NetBaseBean<ActionBean>> {

    override suspend fun emit(value: NetBaseBean<ActionBean>) {
        onResult(value.data)
    }
}
