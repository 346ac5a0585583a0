/*
 * LiveData observer that copies each non-null value it receives into the editor view model as a
 * PostArticle.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import androidx.lifecycle.Observer
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorViewModel
import com.brimemex.dls.marble.moudle.ugc.article.model.PostArticle

class ArticleChangeObserver(
    private val model: ArticleEditorViewModel
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Null values return before the cast is reached.
        if (value == null) return

        // Failures while updating the model are ignored
        runCatching {
            // If the value is not a PostArticle, the cast throws, and the model is left unchanged.
            val article = value as PostArticle
            model.updatePostArticle(article)
        }
    }
}
