/*
 * Singleton function object that inflates the editor's search binding from a LayoutInflater
 * wherever a (LayoutInflater) -> binding lambda is expected.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import android.view.LayoutInflater
import app.binding.WebArticleEditorSearchBinding

object SearchBindingInflater2 : (LayoutInflater) -> WebArticleEditorSearchBinding {
    override fun invoke(p1: LayoutInflater): WebArticleEditorSearchBinding {
        return WebArticleEditorSearchBinding.inflate(p1)
    }
}
