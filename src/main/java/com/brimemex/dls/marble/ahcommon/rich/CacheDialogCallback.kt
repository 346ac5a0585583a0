/*
 * Handles the two buttons of EditorPanel's draft dialog: each one closes the dialog, and only the
 * left one also loads the held bean into the panel.
 */
package com.brimemex.dls.marble.ahcommon.rich

import com.brimemex.dls.marble.moudle.community.bean.CacheEditorBean
import dialog.DialogController

class CacheDialogCallback(
    private val dialog: DialogController,
    private val panel: EditorPanel,
    private val bean: CacheEditorBean
) : DialogController.ConfirmListener {
    override fun onLeftClick() {
        dialog.dismiss()
        panel.setCacheEditorToAdapter(bean)
    }

    override fun onRightClick() {
        dialog.dismiss()
    }
}
