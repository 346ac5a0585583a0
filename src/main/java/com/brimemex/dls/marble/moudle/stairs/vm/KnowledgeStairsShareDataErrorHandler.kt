/*
 * A failed share data request only sets page status to -1, without a toast.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

class KnowledgeStairsShareDataErrorHandler(private val viewModel:KnowledgeStairsViewModel) {

    fun handle(error: Throwable) {
        viewModel.pageStatusLiveData.value = -1
    }

}
