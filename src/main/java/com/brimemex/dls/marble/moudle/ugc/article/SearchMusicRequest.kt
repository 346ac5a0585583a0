/*
 * Fetches the music search response for a keyword by delegating to MarbleApi.searchMusic and
 * returning its response unchanged.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.ugc.article.search.ArticleItemMusic

/**
 * Requests the music list matching [keyword].
 */
suspend fun searchMusicRequest(
    marbleApi: MarbleApi,
    keyword: String
): NetBaseBean<List<ArticleItemMusic>> {
    return marbleApi.searchMusic(keyword)
}
