/*
 * Turns a music search NetWorkResult into an Event on musicSearchResult, handling success and
 * error differently.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.im.lifecycle.Event
import com.brimemex.dls.marble.common.im.result.NetWorkResult
import com.brimemex.dls.marble.common.im.result.getData
import com.brimemex.dls.marble.common.im.result.succeeded
import com.brimemex.dls.marble.common.im.result.isError
import com.brimemex.dls.marble.moudle.ugc.article.search.ArticleItemMusic

/**
 * Posts the music search result; an error posts an empty list.
 */
fun ArticleEditorViewModel.handleMusicResult(result: NetWorkResult<NetBaseBean<List<ArticleItemMusic>>>) {
    if (result.succeeded) {
        // A null payload, or an exception while reading its data, yields Event(null) rather than
        // an empty list.
        musicSearchResult.postValue(Event(result.getData()?.runCatching {
            this.data
        }?.getOrNull()))
    } else if (result.isError) {
        // A result that is neither succeeded nor error posts nothing.
        musicSearchResult.postValue(Event(listOf<ArticleItemMusic>()))
    }
}
