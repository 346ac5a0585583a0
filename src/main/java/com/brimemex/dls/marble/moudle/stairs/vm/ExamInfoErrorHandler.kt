/*
 * Calls onError on the main thread with the exception message, or an empty string when the message
 * is null.
 */
package com.brimemex.dls.marble.moudle.stairs.vm

import com.brimemex.dls.marble.common.extensions.workOnMain

/** 请求失败时，在主线程把错误信息交给回调 */
suspend fun KnowledgeStairsViewModel.examInfoErrorHandler(onError: (String) -> Unit, e: Throwable) {
    workOnMain {
        onError(e.message ?: "")
    }
}
