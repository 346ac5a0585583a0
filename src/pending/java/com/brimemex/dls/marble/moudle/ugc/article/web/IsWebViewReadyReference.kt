/*
 * Bound reference that exposes the activity's readiness check, covering API or local data and the
 * WebView load, as a function returning Boolean.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import kotlin.jvm.internal.FunctionReferenceImpl

class IsWebViewReadyReference(receiver: Any?) : FunctionReferenceImpl(0, receiver, WebArticleEditorActivity::class.java, "isApiOrLocalDataReturnedAndWebViewLoaded", "isApiOrLocalDataReturnedAndWebViewLoaded()Z", 0), () -> Boolean {
    override fun invoke(): Boolean {
        // The receiver must be a WebArticleEditorActivity, or the cast throws.
        return (this.receiver as WebArticleEditorActivity).isApiOrLocalDataReturnedAndWebViewLoaded()
    }
}
