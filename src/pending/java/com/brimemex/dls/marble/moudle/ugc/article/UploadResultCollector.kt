/*
 * Stores each upload result in the view model's entry cache, keyed by the pair's first element.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector

class UploadResultCollector(private val viewModel: ArticleEditorViewModel) : FlowCollector<Pair<String, String?>> {
    override suspend fun emit(value: Pair<String, String?>) {
        storeResult(value)
    }

    private fun storeResult(pair: Pair<String, String?>) {
        // A null URL leaves the cache unchanged; the invalid marker is stored as an empty string,
        // and any other URL is stored as is.
        pair.second?.let { imageUrl ->
            if (imageUrl == "URL_OR_URI_INVALID") {
                ArticleEditorViewModel.getEntryCacheFromModel(viewModel).put(pair.first, "")
            }else{
                ArticleEditorViewModel.getEntryCacheFromModel(viewModel).put(pair.first, imageUrl)

            }
        }
    }
}
