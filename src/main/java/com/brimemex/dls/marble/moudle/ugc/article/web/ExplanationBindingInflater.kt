/*
 * Singleton factory that inflates the explanation dialog binding from the given LayoutInflater,
 * usable as a (LayoutInflater) -> binding function.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import android.view.LayoutInflater
import app.binding.DialogArticleUgcExplanationBinding

object ExplanationBindingInflater : (LayoutInflater) -> DialogArticleUgcExplanationBinding {
    override fun invoke(inflater: LayoutInflater): DialogArticleUgcExplanationBinding {
        return DialogArticleUgcExplanationBinding.inflate(inflater)
    }
}
