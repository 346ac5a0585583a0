/*
 * Converts each external URL with the model's upload use case on the IO dispatcher. The whole flow
 * is retried up to three times when UploadRetryPredicate allows it. Start, failure, completion and
 * results are each handled by a separate handler object.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry

class ExternalUrlsUploader(
    private val externalUrls : List<String>,
    private val model: ArticleEditorViewModel
){
    suspend operator fun invoke() {
        val uploadFileUseCase = ArticleEditorViewModel.getUploadUseCaseFromModel(model)

        externalUrls.asFlow()
            .map { externalUrl ->
                uploadFileUseCase.convertUrl(externalUrl)
            }
            .flowOn(Dispatchers.IO)
            .retry(retries = 3, predicate = UploadRetryPredicate())
            .onStart(UploadExternalUrlsSource())
            .catch(UploadErrorHandler(model))
            .onCompletion(UploadCompletionHandler())
            .collect(UploadResultCollector(model))
    }
}
