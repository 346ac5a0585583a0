/*
 * Decides, on entering the editor, whether to offer a URL import or a one-time explanation dialog.
 * An http URL with empty editor content opens the import popup on the main thread, and accepting
 * it loads the URL into the view model and clears the clipboard. Any other case falls through to
 * the explanation path, which a prefs flag limits to the first visit.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import androidx.lifecycle.lifecycleScope
import app.util.PrefsUtils
import com.brimemex.dls.marble.common.extensions.clearClipboard
import com.brimemex.dls.marble.moudle.studyplan.trackClickWithDefaultsNoOwner
import com.brimemex.dls.marble.moudle.studyplan.trackModCloseWithDefaults
import com.brimemex.dls.marble.moudle.studyplan.trackModShowWithDefaults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun WebArticleEditorActivity.explanationDialogCoroutine(url: String, activity: WebArticleEditorActivity) {
    if (url.startsWith("http")) {
        val fetchEditorContentSuspend = fetchEditorContentSuspend()
        if (fetchEditorContentSuspend.isEmpty()) {
            // Sets the flag before the popup, so a later call takes the import path or skips the
            // explanation dialog.
            PrefsUtils.putBoolean(
                "app_init",
                "KEY_UGC_ARTICLE_EDITOR_EXPLANATION_DIALOG_SHOW", true
            )
            trackModShowWithDefaults(activity, "automaticImportPopup", "编辑文章页面自动导入弹窗展示")

            // The import choice is awaited in a separate coroutine. This function returns at once,
            // and the explanation path is skipped.
            lifecycleScope.launch(Dispatchers.Main) {
                val showImportUrlDialog = showImportUrlDialog(false)
                if (showImportUrlDialog) {
                    trackClickWithDefaultsNoOwner(
                        activity,
                        "import",
                        "编辑文章页面自动导入弹窗导入点击",
                        "automaticImportPopup"
                    )
                    viewModel.setWebUrl(url)
                    clearClipboard(activity)
                    importDialog = null
                    trackModCloseWithDefaults(activity, "automaticImportPopup")
                } else {
                    importDialog = null
                    trackClickWithDefaultsNoOwner(
                        activity,
                        "cancel",
                        "编辑文章页面自动导入弹窗取消点击",
                        "automaticImportPopup"
                    )
                    trackModCloseWithDefaults(activity, "automaticImportPopup")
                }
            }
            return
        }
    }
    // The flag is read before it is written. On the first run this reads false, stores true and
    // shows the dialog; later runs read true and show nothing.
    val dialogShow = PrefsUtils.getBoolean(
        "app_init",
        "KEY_UGC_ARTICLE_EDITOR_EXPLANATION_DIALOG_SHOW", false
    )
    PrefsUtils.putBoolean(
        "app_init",
        "KEY_UGC_ARTICLE_EDITOR_EXPLANATION_DIALOG_SHOW", true
    )

    if (!dialogShow) {
        showExplanationDialog()
    }
}
