/*
 * Feeds network results that wrap a response bean into a ResponseEntries live-data scope. On
 * success it emits the bean's inner payload, and on errors it emits the given fallback.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseEntries
import kotlinx.coroutines.flow.Flow

internal suspend fun LiveDataScope<ResponseEntries?>.collectParsedEntries(
    source: Flow<NetWorkResult<out NetBaseBean<ResponseEntries>>>,
    fallback: ResponseEntries?,
) {
    source.collect(ParseEntryLiveDataCollector(this, fallback))
}
