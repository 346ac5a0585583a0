/*
 * Adapts the activity's save2Local, whose JVM signature takes a boolean, into a suspend function
 * with no arguments bound to one activity.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import kotlin.jvm.internal.AdaptedFunctionReference

class Save2LocalReference(receiver: Any?) : AdaptedFunctionReference(1, receiver, WebArticleEditorActivity::class.java, "save2Local", "save2Local(Z)V", 4), suspend () -> Unit {
    /**
     * Calls save2Local without arguments, so the parameter's default value applies.
     */
    override suspend fun invoke() {
        (this.receiver as WebArticleEditorActivity).save2Local()
    }
}
