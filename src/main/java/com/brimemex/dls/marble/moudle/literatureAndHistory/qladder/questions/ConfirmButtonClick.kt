/*
 * Confirm tap: follows the first button's link when one is present, then closes the dialog.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions

import com.brimemex.dls.marble.common.extensions.handleLink
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import app.question2.QuestionResult

/**
 * @flow targets
 * 确定
*/
fun onConfirmClick(
    questionResult: QuestionResult,
    dialog: ComposeKernelDialog
) {
    val buttons = questionResult.buttons
    // A null or empty button list yields no link, and dismissal still runs.
    val confirmButton = buttons?.getOrNull(0)
    confirmButton?.linkUrl?.handleLink()
    dialog.dismiss()
}
