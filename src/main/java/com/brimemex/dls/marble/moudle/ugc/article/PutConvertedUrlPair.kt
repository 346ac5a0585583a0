/*
 * A suspend action that puts one pair into the view model's url cache, keyed by its first element.
 */
package com.brimemex.dls.marble.moudle.ugc.article

class PutConvertedUrlPair(private val viewModel: ArticleEditorViewModel) : suspend (Pair<String, String>) -> Unit {
    override suspend fun invoke(pair: Pair<String, String>) {
        pair.second?.let { value -> viewModel.urlCache.put(pair.first, value) }
    }
}
