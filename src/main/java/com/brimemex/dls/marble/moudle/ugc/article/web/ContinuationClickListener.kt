/*
 * Click handler that resumes a waiting coroutine with true, so a caller can suspend until a view
 * is tapped.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 点击监听，直接 resume 协程
 */
class ContinuationClickListener(
    private val continuation: CancellableContinuation<Boolean>
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Skips the resume when the continuation was already resumed by an earlier click or was
        // cancelled.
        if (continuation.isActive) {
            continuation.resume(true)
        }
    }
}
