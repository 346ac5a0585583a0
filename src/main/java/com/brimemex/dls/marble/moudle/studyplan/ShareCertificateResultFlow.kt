/*
 * Lifts a raw share-certificate response flow into the NetWorkResult form that
 * LiveDataResultEmitter consumes, wrapping every upstream item in Success.
 */
package com.brimemex.dls.marble.moudle.studyplan

import app.study.ShareCertificate
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ShareCertificateResultFlow(
    private val upstream: Flow<NetBaseBean<ShareCertificate>>
) : Flow<NetWorkResult<NetBaseBean<ShareCertificate>>> {

    override suspend fun collect(
        collector: FlowCollector<NetWorkResult<NetBaseBean<ShareCertificate>>>
    ) {
        // Upstream runs once per collect call; an upstream exception is not turned into an Error
        // here and propagates out of collect.
        upstream.collect(object : FlowCollector<NetBaseBean<ShareCertificate>> {
            override suspend fun emit(value: NetBaseBean<ShareCertificate>) {
                collector.emit(NetWorkResult.Success(value))
            }
        })
    }
}
