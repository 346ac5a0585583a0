/*
 * Logs the paste URL map and posts true to pasteUploadDone, ignoring the cause, so the done signal
 * is sent after success or after failure.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import logger.Logger2
import kotlinx.coroutines.flow.FlowCollector

class PasteCompletionHandler(private val model: ArticleEditorViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, String>>, cause: Throwable?) {
        Logger2.debug(
                model.pasteUrlMap,
                "PASTE==="
        )
        model.pasteUploadDone.postValue(true)
    }
}
