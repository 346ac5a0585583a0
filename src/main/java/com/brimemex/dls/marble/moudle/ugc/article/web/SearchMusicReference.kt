/*
 * FlowCollector that forwards each keyword it receives to SearchMusicCoroutine.searchMusic for the
 * view model it holds.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SearchMusicReference(
    private val model: ArticleEditorViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        SearchMusicCoroutine.searchMusic(model, value)
    }
}
