/*
 * Bound reference that exposes the view model's setHtmlRequest as a (String) -> Unit, so it can be
 * passed wherever a string consumer is expected.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class SetHtmlRequestReference(viewModel: Any?) : FunctionReferenceImpl(1, viewModel, ArticleEditorViewModel::class.java, "setHtmlRequest", "setHtmlRequest(Ljava/lang/String;)V", 0), (String) -> Unit {
    /**
     * The receiver passed in must be an ArticleEditorViewModel, or the cast throws.
     */
    override fun invoke(p0: String) { (this.receiver as ArticleEditorViewModel).setHtmlRequest(p0) }
}
