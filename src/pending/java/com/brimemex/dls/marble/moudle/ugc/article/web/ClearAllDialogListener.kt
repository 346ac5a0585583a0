/*
 * When the bottom sheet is confirmed, empties the activity's music adapter if one exists, then
 * calls the view model's musicResultEvent.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import com.brimemex.dls.marble.common.dialog.BottomSheetListener

internal class ClearAllDialogListener(
    private val activity: WebArticleEditorActivity
) : BottomSheetListener() {
    override fun onConfirm() {
        activity.musicAdapter?.clearAll()
        activity.viewModel.musicResultEvent()
    }
}
