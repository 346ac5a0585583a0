/*
 * The first-load handler sets page status -1, while the refresh handler does nothing.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

/** 请求失败时，显示错误页 */
suspend fun KnowledgeStairsViewModel.medalWallErrorHandler(e: Throwable) {
    pageStatusLiveData.value = -1
}

internal fun RefreshMedalWallErrorHandler(e: Throwable) {
  //暂时不需要处理
}
