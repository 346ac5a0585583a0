/*
 * Searches entries once keywords pause for 200 ms. collectLatest drops an unfinished search block
 * when a newer keyword arrives.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

suspend fun WebArticleEditorActivity.searchDebounceCoroutine(activity: WebArticleEditorActivity) {
    viewModel.saveKeywordData
        .debounce(200)
        .collectLatest(viewModel::searchEntries)
}
