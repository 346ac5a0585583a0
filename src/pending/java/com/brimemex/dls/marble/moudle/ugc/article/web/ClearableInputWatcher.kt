/*
 * After each edit, passes the trimmed text to the view model's natureList. The clear icon and
 * divider line are shown only while that trimmed text is non-empty.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import android.text.Editable
import android.view.View
import app.binding.WebArticleEditorSearchBinding
import com.brimemex.dls.marble.common.extensions.EmptyTextWatcher

internal class ClearableInputWatcher(
    private val activity: WebArticleEditorActivity,
    private val binding: WebArticleEditorSearchBinding
) : EmptyTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        val query = s.toString().trim()
        activity.viewModel.natureList(query)
        // Whitespace-only input counts as empty, so "  " sends an empty query and hides both
        // views.
        val hasText = s.toString().trim().isNotEmpty()
        // Both views share one visibility. GONE rather than INVISIBLE frees their layout space
        // while hidden.
        binding.ivClear.visibility = if (hasText) View.VISIBLE else View.GONE
        binding.viewLineSpace.visibility = if (hasText) View.VISIBLE else View.GONE
    }
}
