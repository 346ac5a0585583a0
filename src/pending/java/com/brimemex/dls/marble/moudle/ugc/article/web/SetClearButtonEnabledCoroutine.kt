/*
 * Turns the header editor's clear button on or off; bind must hold a WebArticleEditorBinding, or
 * the cast throws.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import app.binding.WebArticleEditorBinding

internal fun WebArticleEditorActivity.setClearButtonEnabled(isEnabled: Boolean) {
    (bind as WebArticleEditorBinding).headerEditor.clearButton.isEnabled = isEnabled
}
