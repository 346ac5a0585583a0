/*
 * Dismiss listener that clears the activity's entry adapter, when one exists, and the view model's
 * music keyword data.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import com.brimemex.dls.marble.common.dialog.BottomSheetListener

/**
 * 对话框关闭时的清理回调
 */
class ClearOnDismissCallback(
    private val activity: WebArticleEditorActivity
) : BottomSheetListener() {
    override fun onDismiss() {
        activity.entryAdapter?.clearAll()
        activity.viewModel.clearMusicKeywordData()
    }
}
