/*
 * Ignores any failure of the exam result request, so no toast or state change follows.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.vm

@Suppress("UNUSED_PARAMETER")
private suspend fun ExamResultErrorHandler(e: Throwable) {
}
