/*
 * Publishes a web article through MarbleApi.saveArticleV4, as a suspend function object that is
 * given the API when invoked.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import app.api2.MarbleApi
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponsePostArticle

/**
 * 发布网页文章
 */
class PostWebArticleLambda(private val article: PostArticle?) {
    /**
     * The article must be non-null when this is invoked, because !! throws otherwise.
     */
    suspend operator fun invoke(api: MarbleApi): NetBaseBean<ResponsePostArticle> = api.saveArticleV4(article!!)
}
