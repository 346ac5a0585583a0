/*
 * Runs from onStart when collection begins and emits nothing.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector

class PasteNoOpCollector {
    suspend operator fun invoke(collector: FlowCollector<Pair<String, String>>) {
    }
}
