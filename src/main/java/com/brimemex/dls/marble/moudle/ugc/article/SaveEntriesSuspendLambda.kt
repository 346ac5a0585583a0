package com.brimemex.dls.marble.moudle.ugc.article

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.ugc.article.search.RequestSaveEntries
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseSaveEntries

/**
 * Sends the article's entries to the server for saving.
 */
internal suspend fun MarbleApi.saveEntries(request: RequestSaveEntries): NetBaseBean<ResponseSaveEntries> =
    saveInnerLinks(request)
