/*
 * Click listener that finishes a suspended boolean wait by resuming it with false whenever the
 * view is clicked.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import android.view.View
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CancelClickCallback(
    private val continuation: CancellableContinuation<Boolean>
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A repeated click, or a wait already cancelled or finished, is skipped because resuming
        // twice throws.
        if (continuation.isActive) {
            continuation.resume(false)
        }
    }
}
