/*
 * Fetches the editor's HTML, passes it through the view model's external-URL replacement, and
 * loads the result back with the current title and isH5 set to false.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

public suspend fun WebArticleEditorActivity.loadEditorContent() {
    val model = viewModel
    val content = fetchEditorContentSuspend()
    val finalContent = model.replaceExternalUrls(content)
    setWebEditor(titleText, finalContent, isH5 = false)
}
