/*
 * Collects a flow of wrapped certificate-list results into a LiveData builder scope;
 * LiveDataResultEmitter emits each success's inner list and, on errors, defaultValue if it is not
 * null.
 */
package com.brimemex.dls.marble.moudle.studyplan

import androidx.lifecycle.LiveDataScope
import app.study.StudyCertificateResult
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow

internal suspend fun LiveDataScope<List<StudyCertificateResult>>.collectSucceededLiveData(
    flow: Flow<NetWorkResult<NetBaseBean<List<StudyCertificateResult>>>>,
    defaultValue: List<StudyCertificateResult>?
) {
    flow.collect(LiveDataResultEmitter(this, defaultValue))
}
