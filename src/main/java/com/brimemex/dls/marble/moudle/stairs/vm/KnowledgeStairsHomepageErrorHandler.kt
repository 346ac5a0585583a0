/*
 * Sets page status to -1 when the homepage request fails, with no toast.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

class KnowledgeStairsHomepageErrorHandler(private val viewModel:KnowledgeStairsViewModel) {

    fun handle(error: Throwable) {
        viewModel.pageStatusLiveData.value = -1
    }

}
