/*
 * Wraps a dialog so that calling this no-argument function dismisses it.
 */
package com.brimemex.dls.marble.moudle.aiLadder.news

import com.brimemex.dls.marble.compose.support.ComposeKernelDialog

// 关闭弹窗
class ActionWindowDismiss(private val dialog: ComposeKernelDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
