/*
 * Shows the manual-import prompt and suspends until the user answers. On confirm, it loads the
 * converted title and content into the editor, re-posts the converted value, and updates the
 * parsed list. On cancel, it only tracks the cancel click. Both paths track the manualImportPopup
 * close and clear importDialog.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import app.content.util.HtmlListParser
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import com.brimemex.dls.marble.moudle.studyplan.trackModCloseWithDefaults

public suspend fun WebArticleEditorActivity.manualImport() {
    val isConfirmed = importUrlManually()

    if (isConfirmed) {
        trackClickWithDefaultsNoOwner(
            modItemName = "import",
            trackingName = "手动导入弹窗导入按钮点击",
            modName = "manualImportPopup"
        )

        // Title and content are each read from the live data, so either one can be null when no
        // conversion result is present.
        val titleHtml = viewModel.htmlConvertedLiveData.value?.title
        val content = viewModel.htmlConvertedLiveData.value?.content

        setWebEditor(titleHtml, content)

        viewModel.updateHtmlConverted(viewModel.htmlConvertedLiveData.value)
        this.importDialog = null

        val value = viewModel.htmlConvertedLiveData.value
        // The view model's list changes only when parsing gives a non-empty list; a null or empty
        // result keeps the previous one.
        val listValue = HtmlListParser.parse(value?.content)
        if (listValue != null && listValue.isNotEmpty()) {
            viewModel.updateParsedList(listValue)
        }

        trackModCloseWithDefaults("manualImportPopup")

    } else {
        trackClickWithDefaultsNoOwner(
            modItemName = "cancel",
            trackingName = "手动导入弹窗取消按钮点击",
            modName = "manualImportPopup"
        )
        trackModCloseWithDefaults("manualImportPopup")
        this.importDialog = null
    }
}
