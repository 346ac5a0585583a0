/*
 * Receives a completion response from a flow and stores its data in a reference the caller owns,
 * to be read after collection.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.timeline7.ActionBean
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private class CompleteActionCollector(
    private val result: Ref.ObjectRef<ActionBean>,
    private val action: String,
) : FlowCollector<NetBaseBean<ActionBean>> {

    override suspend fun emit(bean: NetBaseBean<ActionBean>) {
        result.element = bean.data
        // Skipped when the response has no data; otherwise it replaces the action field with the
        // one passed in.
        result.element?.action = action
    }
}
