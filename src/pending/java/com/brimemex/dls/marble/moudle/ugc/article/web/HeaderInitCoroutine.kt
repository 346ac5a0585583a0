/*
 * Resets the editor only when the view model's permission check passes.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

suspend fun WebArticleEditorActivity.headerInitCoroutine(activity: WebArticleEditorActivity) {
    if (viewModel.checkPermission(activity)) {
        resetEditor()
    }
}
