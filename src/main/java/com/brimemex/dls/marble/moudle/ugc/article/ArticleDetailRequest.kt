/*
 * Fetches an article's audit detail through the given api; auditId must be non-null when invoked,
 * or it throws.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import app.api2.MarbleApi

class ArticleDetailRequest(val auditId: String?) {

    suspend operator fun invoke(api: MarbleApi): NetBaseBean<PostArticle?> =
        api.getArticleAuditDetail(auditId!!)
}
