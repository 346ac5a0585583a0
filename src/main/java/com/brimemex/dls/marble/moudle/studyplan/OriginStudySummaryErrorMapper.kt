/*
 * Builds a NetWorkResult.Error for a collector of study-plan results from a caught throwable,
 * carrying the exception's message, its response code and the exception itself.
 */
package com.brimemex.dls.marble.moudle.studyplan

import app.study.StudyPlanResult
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

object OriginStudySummaryErrorMapper {
    // Only network failures are reported; any other error ends the flow silently.
    suspend fun FlowCollector<NetWorkResult<NetBaseBean<StudyPlanResult>>>.emitError(
        e: Throwable?,
    ) {
        if (e is NetworkException) {
            // A null throwable fails the is-check, so nothing is emitted for it.
            NetWorkResult.Error(message = e.message, exception = e, code = e.responseCode).also { emit(it) }
        }
    }
}
