package app.api2

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle

/**
 * The article detail for its author's editor: asks for the version under audit too, so the editor
 * opens the author's latest text.
 */
suspend fun MarbleApi.getArticleDetail(id: String): NetBaseBean<PostArticle> =
    getArticleDetail(id, true)
