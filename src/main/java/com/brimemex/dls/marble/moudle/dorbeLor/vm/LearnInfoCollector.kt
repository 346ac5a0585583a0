/*
 * Stores the data of an emitted action response in a reference the caller owns; unlike
 * CompleteActionCollector, it leaves the action field untouched.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import app.timeline7.ActionBean
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private class LearnInfoCollector(
    private val result: Ref.ObjectRef<ActionBean>,
) : FlowCollector<NetBaseBean<ActionBean>> {

    override suspend fun emit(bean: NetBaseBean<ActionBean>) {
        result.element = bean.data
    }
}
