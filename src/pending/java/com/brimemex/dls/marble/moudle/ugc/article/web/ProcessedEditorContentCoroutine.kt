/*
 * Fetches the editor's HTML, passes it through the view model's entry-URL replacement, and reloads
 * it with the current title and isH5 set to false.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

internal suspend fun WebArticleEditorActivity.processEditorContent() {
    val model = viewModel
    val html = fetchEditorContentSuspend()
    val processedHtml = model.replaceEntryUrls(html)
    setWebEditor(titleText, processedHtml, isH5 = false)
}
