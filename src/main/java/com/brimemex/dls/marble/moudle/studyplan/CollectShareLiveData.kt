/*
 * Feeds a LiveData builder scope from a flow of wrapped share-certificate results, handing each
 * result to LiveDataResultEmitter, which unwraps successes and substitutes defaultValue on errors.
 */
package com.brimemex.dls.marble.moudle.studyplan

import androidx.lifecycle.LiveDataScope
import app.study.ShareCertificate
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow

internal suspend fun LiveDataScope<ShareCertificate>.collectShareLiveData(
    flow: Flow<NetWorkResult<NetBaseBean<ShareCertificate>>>,
    defaultValue: ShareCertificate?
) {
    flow.collect(LiveDataResultEmitter(this, defaultValue))
}
