/*
 * Maps a caught throwable to an error result on the calendar-switch flow.
 * SwitchResultLiveDataBlock installs it inside catch, so SwitchResultCollector receives the error
 * and reports the toggle as failed.
 */
package com.brimemex.dls.marble.moudle.studyplan

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

object SwitchErrorHandler {
    // Only network failures are reported; any other error ends the flow silently.
    suspend fun FlowCollector<NetWorkResult<NetBaseBean<Boolean>>>.emitError(
        e: Throwable?,
    ) {
        if (e is NetworkException) {
            NetWorkResult.Error(message = e.message, exception = e, code = e.responseCode).also { emit(it) }
        }
    }
}
