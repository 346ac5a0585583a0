/*
 * Resume only while the continuation is active, so a cancelled or already resumed continuation is
 * skipped instead of being resumed again.
 */
package com.brimemex.dls.marble.common.extensions

import kotlinx.coroutines.CancellableContinuation

inline fun <E : Any> CancellableContinuation<E>.resumeIfActive(element: E) {
    if (isActive) {
        resumeWith(Result.success(element))
    }
}

inline fun <E> CancellableContinuation<E>.resumeWithExceptionIfActive(exception: Throwable) {
    if (isActive) {
        resumeWith(Result.failure(exception))
    }
}
