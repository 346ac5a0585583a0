/*
 * Maps a search response's full name list to entries, marking each name that also appears among
 * the selected names.
 */
package app.article.search

import com.brimemex.dls.marble.moudle.ugc.article.search.ArticleItemEntry
import com.brimemex.dls.marble.moudle.ugc.article.search.ResponseEntries

fun ResponseEntries.toArticleItemEntries(): List<ArticleItemEntry> {
    return allNames?.map { name ->
        ArticleItemEntry(name, selectedNames?.contains(name) ?: false)
    } ?: emptyList()
}
