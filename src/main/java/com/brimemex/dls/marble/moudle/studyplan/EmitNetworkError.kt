/*
 * Turns a failure into an Error on a certificate-list result flow, carrying the exception's
 * response code, message and the exception itself as cause.
 */
package com.brimemex.dls.marble.moudle.studyplan

import app.study.StudyCertificateResult
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<NetBaseBean<List<StudyCertificateResult>>>>.emitNetworkError(
    throwable: Throwable
) {
    // Other throwable types emit nothing here.
    if (throwable is NetworkException) {
        emit(
            NetWorkResult.Error(
                code = throwable.responseCode,
                message = throwable.message,
                cause = throwable
            )
        )
    }
}
