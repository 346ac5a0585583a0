/*
 * Uploads pasted URLs and fills the view model's pasteUrlMap, then signals pasteUploadDone when
 * the flow ends.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.Dispatchers

class PasteUploadRunner(private val pending2UploadUrls: List<String>, private val model: ArticleEditorViewModel) {

    suspend fun run() {
        val uploadUseCase = model.uploadUseCase
        // distinct() uploads each URL once, so [a, b, a] gives two uploads; flowOn runs the source
        // and conversions on IO while results are stored in the caller's context.
        val flow = PasteUploadFlow(pending2UploadUrls.distinct().asFlow(), uploadUseCase)
                .flowOn(Dispatchers.IO)
                .retry(3) { RetryOnNetworkErrorPredicate().invoke(it) }
                .onStart { PasteNoOpCollector().invoke(this) }
                .onCompletion { PasteCompletionHandler(model).invoke(this, it) }
                .catch { PasteErrorHandler().invoke(this, it) }
        flow.collect(PasteResultCollector(model))
    }
}
