/*
 * Completion handler that takes the collector and throwable but uses neither and emits nothing.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector

class UploadCompletionHandler {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, String?>>, e: Throwable) {
        // Intentionally empty.
    }
}
