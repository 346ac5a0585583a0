/*
 * Passes each non-null value from the observed LiveData, cast to PostArticle, to the view model's
 * updatePostArticle.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import androidx.lifecycle.Observer
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorViewModel
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle

internal class PostArticleObserver<T>(
    private val model: ArticleEditorViewModel
) : Observer<T> {
    override fun onChanged(value: T) {
        if (value == null) return
        // runCatching swallows the ClassCastException when a value is not a PostArticle, and any
        // exception from updatePostArticle, so such values are silently ignored.
        runCatching {
            val post = value as PostArticle
            model.updatePostArticle(post)
        }
    }
}
