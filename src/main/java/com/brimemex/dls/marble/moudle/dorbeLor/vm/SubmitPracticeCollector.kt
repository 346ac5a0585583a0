/*
 * Marks a practice submission as succeeded by closing the loading dialog and setting the shared
 * flag to true once a response arrives.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import app.loading.LoadingDialogManager

private class SubmitPracticeCollector(
    private val result: Ref.BooleanRef,
) : FlowCollector<NetBaseBean<Unit>> {

    override suspend fun emit(bean: NetBaseBean<Unit>) {
        LoadingDialogManager.close()
        // Any emitted response counts as success, and its contents are never inspected.
        result.element = true
    }
}
