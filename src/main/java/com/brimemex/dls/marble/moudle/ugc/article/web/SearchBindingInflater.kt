/*
 * Singleton factory that inflates the editor search panel binding from the supplied
 * LayoutInflater, usable as a function value.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import android.view.LayoutInflater
import app.binding.WebArticleEditorSearchBinding

object SearchBindingInflater : (LayoutInflater) -> WebArticleEditorSearchBinding {
    override fun invoke(inflater: LayoutInflater): WebArticleEditorSearchBinding {
        return WebArticleEditorSearchBinding.inflate(inflater)
    }
}
