/*
 * On upload failure, posts the view model's entry cache as a list to keywordPairsData; the
 * collector and throwable go unused.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector

class UploadErrorHandler(private val viewModel: ArticleEditorViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, String?>>, e: Throwable) {
        viewModel.keywordPairsData.postValue(ArticleEditorViewModel.getEntryCacheFromModel(viewModel).toList())
    }
}
