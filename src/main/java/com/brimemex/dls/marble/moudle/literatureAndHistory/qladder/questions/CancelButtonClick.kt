/*
 * Handles the cancel tap by dismissing the dialog, with no other effect.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import com.brimemex.dls.marble.compose.support.ComposeKernelDialog

/**
 * @flow targets
 * 取消
*/
fun onCancelClick(
    dialog: ComposeKernelDialog
) {
    dialog.dismiss()
}
