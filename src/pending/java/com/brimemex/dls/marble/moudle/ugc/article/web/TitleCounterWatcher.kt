/*
 * After each title edit, shows the character count out of 50, then has the activity refresh its
 * clear control and publish button.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import android.text.Editable
import app.binding.WebArticleEditorTitleBinding
import com.brimemex.dls.marble.common.extensions.EmptyTextWatcher

internal class TitleCounterWatcher(
    private val binding: WebArticleEditorTitleBinding,
    private val activity: WebArticleEditorActivity
) : EmptyTextWatcher() {
    override fun afterTextChanged(s: Editable) {
        // Counts raw length, spaces included. For example, a 12-character title shows "12/50".
        binding.count.text = "${s.length}/${50}"
        activity.enableClearOrNot()
        activity.updatePublishButton()
    }
}
