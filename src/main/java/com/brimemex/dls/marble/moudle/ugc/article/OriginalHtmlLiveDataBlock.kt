/*
 * Feeds a stream of network results into a String live-data scope through
 * OriginalHtmlLiveDataCollector, suspending until the source completes.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import androidx.lifecycle.LiveDataScope
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import kotlinx.coroutines.flow.Flow

internal suspend fun LiveDataScope<String>.collectOriginalHtml(
    source: Flow<NetWorkResult<out String>>,
    fallback: String?,
) {
    source.collect(OriginalHtmlLiveDataCollector(this, fallback))
}
