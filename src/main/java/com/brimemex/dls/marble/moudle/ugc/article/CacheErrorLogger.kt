/*
 * Logs the completion cause at debug level when there is one, then logs the view model's URL cache
 * as JSON tagged CACHE====.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector
import logger.Logger2

class CacheErrorLogger(private val model: ArticleEditorViewModel) {

    suspend operator fun invoke(collector: FlowCollector<Pair<String, String?>>, e: Throwable?) {
        e?.let {
            Logger2.debug(it)
        }
        Logger2.json(model.urlCache, "CACHE====")
    }

}
