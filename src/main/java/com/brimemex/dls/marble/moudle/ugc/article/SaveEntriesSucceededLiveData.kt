package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseSaveEntries
import kotlinx.coroutines.flow.Flow

/**
 * Collects the network result flow into a live data scope, emitting the succeeded data
 * or the fallback on errors.
 */
class SaveEntriesSucceededLiveData(
    private val source: Flow<NetWorkResult<NetBaseBean<ResponseSaveEntries>>>,
    private val fallback: Any?
) {
    /**
     * Suspends until source completes. Success payloads, or a non-null fallback on Error, go to
     * liveData, and Loading is skipped.
     */
    suspend fun collectInto(liveData: LiveDataScope<ResponseSaveEntries?>) {
        source.collect(SaveEntriesSucceededCollector(liveData, fallback))
    }
}
