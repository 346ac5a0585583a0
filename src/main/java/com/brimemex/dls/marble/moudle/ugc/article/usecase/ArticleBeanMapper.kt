/*
 * Builds CacheEditorBean values from a PostArticle or an HtmlConvertedEntity, and can store a bean
 * in BigDataCache and write the value addData returns, as a string, into a RichConfig's index.
 */
package com.brimemex.dls.marble.moudle.ugc.article.usecase

import app.content.util.buildCacheEditorBean
import com.brimemex.dls.marble.common.im.utils.ifNotNull
import com.brimemex.dls.marble.common.rich.config.RichConfig
import com.brimemex.dls.marble.moudle.community.bean.CacheEditorBean
import com.brimemex.dls.marble.moudle.imagepicker.BigDataCache
import com.brimemex.dls.marble.moudle.ugc.article.model.HtmlConvertedEntity
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle

class ArticleBeanMapper {
    /**
     * Changes the given config in place and also returns it, so a caller can chain the result.
     */
    fun applyBeanIndex(richConfig: RichConfig, bean: CacheEditorBean): RichConfig {
        richConfig.index = BigDataCache.addData(bean).toString()
        return richConfig
    }

    /**
     * Sets index only when entityToCacheEditorBean yields a bean; otherwise the config stays as it
     * was.
     */
    fun applyEntityIndex(richConfig: RichConfig, entity: HtmlConvertedEntity?) {
        val bean = entityToCacheEditorBean(entity)
        bean?.let { richConfig.index = BigDataCache.addData(bean).toString() }
    }

    /**
     * Returns null when the article has no detail; a null title becomes an empty string.
     */
    fun toCacheEditorBean(articleResponse: PostArticle): CacheEditorBean? {
        val detail = articleResponse.detail
        return detail?.let {
            val title = articleResponse.title

            detail.buildCacheEditorBean(title ?: "")
        }
    }

    /**
     * Reads title and contentItems through safe calls, so a null entity is accepted.
     */
    fun entityToCacheEditorBean(entity: HtmlConvertedEntity?): CacheEditorBean? {
        return ifNotNull(entity?.title, entity?.contentItems) { title, items ->
            items.buildCacheEditorBean(title)
        }
    }
}
