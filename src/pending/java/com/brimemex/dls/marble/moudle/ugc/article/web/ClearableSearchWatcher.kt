/*
 * After each edit, passes the trimmed text to the view model's CONTENT_MIN_LENGTH. The clear icon
 * and divider line are shown only while that trimmed text is non-empty.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import android.text.Editable
import android.view.View
import app.binding.WebArticleEditorSearchBinding
import com.brimemex.dls.marble.common.extensions.EmptyTextWatcher

internal class ClearableSearchWatcher(
    private val activity: WebArticleEditorActivity,
    private val binding: WebArticleEditorSearchBinding
) : EmptyTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        val query = s.toString().trim()
        activity.viewModel.CONTENT_MIN_LENGTH(query)
        val hasText = s.toString().trim().isNotEmpty()
        binding.ivClear.visibility = if (hasText) View.VISIBLE else View.GONE
        binding.viewLineSpace.visibility = if (hasText) View.VISIBLE else View.GONE
    }
}
