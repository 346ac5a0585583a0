/*
 * Emits Loading into a certificate-list result flow; LiveDataResultEmitter ignores Loading, so it
 * reaches no LiveData through that collector.
 */
package com.brimemex.dls.marble.moudle.studyplan

import app.study.StudyCertificateResult
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<NetBaseBean<List<StudyCertificateResult>>>>.emitLoading() {
    emit(NetWorkResult.Loading)
}
