/*
 * A flow collector that stores each emitted pair in the view model's url cache, with the first
 * element as key and the second as value.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import kotlinx.coroutines.flow.FlowCollector

class PairMapCollector(private val viewModel: ArticleEditorViewModel) : FlowCollector<Pair<String, String>> {

    suspend fun storePair(pair: Pair<String, String>) {
        pair.second?.let { value -> viewModel.urlCache.put(pair.first, value) }
    }

    override suspend fun emit(value: Pair<String, String>) {
        storePair(value)
    }

}
