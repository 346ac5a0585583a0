/*
 * Converts each external URL to an inner one through the upload use case, passes each resulting
 * pair to the view model's cache handling, and logs any failure without rethrowing it.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onCompletion
import logger.Logger2

class ExternalUrlConverter(private val model: ArticleEditorViewModel) {

    /**
     * Failures end the run after a debug log; the URL cache is logged when the conversion completes.
     */
    suspend operator fun invoke(urls: List<String>, scope: CoroutineScope) {
        // URLs are converted one at a time in list order; flowOn puts only this map on the IO
        // dispatcher, and the later operators run in the caller's context.
        urls.asFlow().map {
            model.uploadUseCase.convertExternalUrl2InnerOrNull(it)
        }
                .flowOn(Dispatchers.IO)
                .onCompletion(LogCacheAfterHtmlConverted(model))
                .onEach(PutConvertedUrlPair(model))
                .catch { e -> Logger2.debug(e) }
                .collect()
    }

}
