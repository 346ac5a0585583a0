/*
 * Wraps popup content for a navigation page. renderDialog fills the dialog with a ConstraintLayout
 * and passes the page and the current dialog to DialogBody.
 */
package com.brimemex.dls.marble.other.globalpopup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog
import navigation.BaseUserNavigationPage

/**
 * 用来包装弹窗内容组件。
 */
class DialogContent(private val page: BaseUserNavigationPage) {
    /**
     * @param dialog 当前弹窗实例
     */
    @Composable
    fun renderDialog(dialog: ComposeKernelDialog) {
        // 弹窗内容
        val modifier = Modifier.fillMaxSize()
        // fillMaxSize lets the layout take all the space the dialog gives it.
        ConstraintLayout(modifier = modifier) {
            DialogBody(page, dialog)
        }
    }
}
