/*
 * Lifts a raw certificate-list response flow into NetWorkResult form by wrapping each upstream
 * item in Success, matching the type that emitLoading, emitNetworkError and LiveDataResultEmitter
 * work with.
 */
package com.brimemex.dls.marble.moudle.studyplan

import app.study.StudyCertificateResult
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StudyCertificateResultFlow(
    private val upstream: Flow<NetBaseBean<List<StudyCertificateResult>>>
) : Flow<NetWorkResult<NetBaseBean<List<StudyCertificateResult>>>> {

    override suspend fun collect(
        collector: FlowCollector<NetWorkResult<NetBaseBean<List<StudyCertificateResult>>>>
    ) {
        upstream.collect(object : FlowCollector<NetBaseBean<List<StudyCertificateResult>>> {
            override suspend fun emit(value: NetBaseBean<List<StudyCertificateResult>>) {
                // Items are forwarded in upstream order, one Success per item, and an empty
                // upstream emits nothing.
                collector.emit(NetWorkResult.Success(value))
            }
        })
    }
}
