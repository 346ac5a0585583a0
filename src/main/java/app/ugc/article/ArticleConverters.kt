/*
 * Turns a converted HTML entity into a reproduced-article type whose reference carries the
 * entity's author and source together with the caller's original URL.
 */
package app.ugc.article

import com.brimemex.dls.marble.moudle.ugc.article.model.ArticleType
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import com.brimemex.dls.marble.moudle.ugc.article.model.Refer
import com.brimemex.dls.marble.moudle.ugc.article.model.UsingArticleType

fun HtmlConvertedEntity.articleTypeAndRefer(originalUrl:String): UsingArticleType {
    return UsingArticleType(ArticleType.ARTICLE_TYPE_REPRODUCE.type,Refer(
        authorName = this.author,
        originalUrl = originalUrl,
        websiteName = this.source
    ))

}
