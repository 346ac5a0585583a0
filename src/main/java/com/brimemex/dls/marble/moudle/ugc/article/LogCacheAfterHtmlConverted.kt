/*
 * A suspend completion callback that ignores the collector and any throwable and logs the view
 * model's url cache as JSON.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector
import logger.Logger2

class LogCacheAfterHtmlConverted(private val viewModel: ArticleEditorViewModel) :
    suspend (FlowCollector<Pair<String, String>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Pair<String, String>>, throwable: Throwable?) {
        Logger2.json(viewModel.urlCache, "CACHE====")
    }
}
