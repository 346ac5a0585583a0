/*
 * Sets the page status to -1 on any failure, ignoring the throwable.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

/** 请求失败时，显示错误页 */
suspend fun KnowledgeStairsViewModel.levelDetailErrorHandler(e: Throwable) {
    pageStatusLiveData.value = -1
}
