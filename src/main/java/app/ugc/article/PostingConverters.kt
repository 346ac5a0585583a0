/*
 * Converts between posting and insight models, and decides the text content type, insight
 * visibility and whether an insight list is kept.
 */
package app.ugc.article

import com.brimemex.dls.marble.moudle.cards.postArticle.PostArticleBean
import com.brimemex.dls.marble.moudle.ugc.article.model.InsightPostingEntity
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle
import com.brimemex.dls.marble.moudle.ugc.article.model.PostingType
import com.brimemex.dls.marble.moudle.ugc.article.model.ResponseInsight
import com.brimemex.dls.marble.moudle.ugc.article.model.UGCArticleContentType

fun PostArticleBean.getTextContentType(): String {
    return when (contentType) {
        // Only POST_TEXT maps to text; POST_HTML and any other value fall back to HTML.
        PostingType.POST_TEXT.type -> UGCArticleContentType.CONTENT_TYPE_TEXT.type
        PostingType.POST_HTML.type -> UGCArticleContentType.CONTENT_TYPE_HTML.type
        else -> UGCArticleContentType.CONTENT_TYPE_HTML.type
    }
}

fun ResponseInsight.getToInsightPostingEntity(): InsightPostingEntity {
    return InsightPostingEntity(id, content)
}

fun InsightPostingEntity.getToResponseInsight(): ResponseInsight {
    // A null content becomes an empty string; ResponseInsight takes content first and id second,
    // the reverse order of InsightPostingEntity.
    return ResponseInsight(content ?: "" ,id)
}

fun PostArticle.isShowInsight(): Boolean {
    return operation == "ADD" || operation == null
}

fun List<InsightPostingEntity>.toListOrNull(needContent: Boolean): List<InsightPostingEntity>? {
    return firstOrNull()?.let {
        // Only the first entry's content is checked; an empty list or a false needContent yields
        // null.
        if (needContent && !it.content.isNullOrEmpty()) {
            this
        } else {
            null
        }
    }
}
