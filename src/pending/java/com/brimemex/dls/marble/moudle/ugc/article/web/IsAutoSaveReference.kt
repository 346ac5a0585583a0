/*
 * Bound reference that lets callers run the activity's suspending isAutoSave as a suspend function
 * with no arguments.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import kotlin.jvm.internal.FunctionReferenceImpl

class IsAutoSaveReference(receiver: Any?) : FunctionReferenceImpl(1, receiver, WebArticleEditorActivity::class.java, "isAutoSave", "isAutoSave(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0), suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        // The receiver must be a WebArticleEditorActivity, or the cast throws.
        return (this.receiver as WebArticleEditorActivity).isAutoSave()
    }
}
