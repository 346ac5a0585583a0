/*
 * Turns an insight search NetWorkResult into an Event on insightSearchResult, handling success and
 * error differently.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.lifecycle.Event
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.common.im.result.succeeded
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight

/**
 * Posts the insight search result; an error posts an empty list.
 */
fun ArticleEditorViewModel.handleSearchResult(result: NetWorkResult<NetBaseBean<List<ResponseInsight>>>) {
    if (result.succeeded) {
        // If getData returns null or reading data throws, runCatching with getOrNull posts
        // Event(null), not an empty list.
        insightSearchResult.postValue(Event(result.getData()?.runCatching {
            this.data
        }?.getOrNull()))
    } else if (result.isError) {
        // Any other state, neither succeeded nor error, leaves insightSearchResult untouched.
        insightSearchResult.postValue(Event(listOf<ResponseInsight>()))
    }
}
