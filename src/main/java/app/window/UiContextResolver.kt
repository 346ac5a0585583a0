/*
 * Walks a Context down through nested ContextWrapper base contexts and returns the first Activity
 * or InputMethodService it meets. If it cannot unwrap further, it returns the wrapper it stopped
 * at. A context that is neither a wrapper nor one of those two types fails require.
 */
package app.window

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService

object UiContextResolver {

    fun findUiContext(context: Context): Context {
        var target = context
        // Unwrapping stops at the first Activity or InputMethodService, or when there is no
        // non-null baseContext to step into.
        while (target !is Activity && target !is InputMethodService &&
            target is ContextWrapper && target.baseContext != null
        ) {
            target = target.baseContext
        }
        // 没有 baseContext 的 ContextWrapper 也直接返回
        require(target is Activity || target is InputMethodService || target is ContextWrapper) {
            "Context $context is not a UiContext"
        }
        return target
    }
}
