/*
 * Converts a throwable caught while loading a share certificate into an emission on that result
 * flow. The caller passes in the flow collector, and this helper decides whether anything is
 * emitted.
 */
package com.brimemex.dls.marble.moudle.studyplan

import app.study.ShareCertificate
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

// Only network failures are emitted as an error result; any other throwable is dropped.
private suspend fun StudyPlanViewModel.handleNetworkException(
    collector: FlowCollector<NetWorkResult<NetBaseBean<ShareCertificate>>>,
    exception: Throwable
) {
    if (exception is NetworkException) {
        // The response code and message are copied into Error so that collectors can react to the
        // specific server failure.
        val responseCode = exception.responseCode
        val msg = exception.message
        collector.emit(NetWorkResult.Error(message = msg, exception = exception, code = responseCode))
    }
}
