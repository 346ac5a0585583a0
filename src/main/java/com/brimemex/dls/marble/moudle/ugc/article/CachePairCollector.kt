/*
 * Stores each original-to-converted URL pair it receives in the view model's URL cache, keyed by
 * the first value.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector

class CachePairCollector(private val model: ArticleEditorViewModel) : FlowCollector<Pair<String, String?>> {

    override suspend fun emit(value: Pair<String, String?>) {
        storePair(value)
    }

    // Pairs without a converted url are skipped
    private fun storePair(pair: Pair<String, String?>) {
        // The elvis return leaves before put when the second value is null, so the cache never
        // maps a key to null.
        model.urlCache.put(pair.first, pair.second ?: return)
    }
}
