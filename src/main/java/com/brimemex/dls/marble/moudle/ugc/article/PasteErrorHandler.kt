/*
 * Receives upstream failures passed from catch; its body takes no action.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector

class PasteErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, String>>, e: Throwable) {

    }
}
