/*
 * Emits Loading into a share-certificate result flow; LiveDataResultEmitter drops Loading, so
 * collecting through it leaves LiveData unchanged.
 */
package com.brimemex.dls.marble.moudle.studyplan

import app.study.ShareCertificate
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<NetWorkResult<NetBaseBean<ShareCertificate>>>.emitShareLoading() {
    emit(NetWorkResult.Loading)
}
