/*
 * Fetches one article's detail through MarbleApi as a suspend function object.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import app.api2.MarbleApi
import app.api2.getArticleDetail
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle

/**
 * 获取草稿具体信息
 * */
class FetchDetail(private val articleId: String?) : suspend (MarbleApi) -> NetBaseBean<PostArticle> {
    override suspend fun invoke(api: MarbleApi): NetBaseBean<PostArticle> {
        // A null articleId throws NullPointerException only when this is invoked.
        return api.getArticleDetail(articleId!!)
    }
}
