/*
 * Collects the view model's music keyword flow, debounced by 200 ms, and hands each settled
 * keyword through SearchMusicReference to the view model's searchMusic.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorViewModel
import kotlinx.coroutines.flow.debounce

internal class SearchMusicCoroutine(
    private val activity: WebArticleEditorActivity
) {
    /**
     * Suspends until the collection ends or its coroutine is cancelled. Each keyword replaced by a
     * newer one within 200 ms is dropped, so typing "abc" quickly searches only "abc".
     */
    suspend fun run() {
        val model = activity.viewModel
        val keywordFlow = model.musicKeyword.debounce(200)
        val sink = SearchMusicReference(model)
        keywordFlow.collect(sink)
    }

    companion object {
        suspend fun searchMusic(model: ArticleEditorViewModel, keyword: String) {
            applySearchQuery(model, keyword)
        }

        private fun applySearchQuery(model: ArticleEditorViewModel, keyword: String) {
            model.searchMusic(keyword)
        }
    }
}
