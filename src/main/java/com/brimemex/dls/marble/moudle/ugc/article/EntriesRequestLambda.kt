/*
 * Runs one MarbleApi call, parseInnerLinks, as a suspend function object that is given the API
 * when invoked.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.ugc.article.search.RequestEntries
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseEntries

/**
 * 查询符合要求的题条
 */
class EntriesRequestLambda(private val request: RequestEntries?) {
    /**
     * The request must be non-null when this is invoked, because !! throws otherwise.
     */
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<ResponseEntries> = api.parseInnerLinks(request!!)
}
