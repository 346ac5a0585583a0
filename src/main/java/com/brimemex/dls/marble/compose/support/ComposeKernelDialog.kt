/*
 * Shows a Compose lambda in a full-screen dialog fragment: initView fills the root of
 * R.layout.layout_compose with content, passing the dialog itself so the content can dismiss it.
 */
package com.brimemex.dls.marble.compose.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.dialog.FullScreenDialogFragment

class ComposeKernelDialog(
    val content: @Composable (ComposeKernelDialog) -> Unit,
) : FullScreenDialogFragment() {

    /**
     * 该构造方法旨在保证系统重创建时不会因反射不到该方法而crash，没有实际功能，即重创建的dialog也会立即dismiss掉
     */
    @Deprecated("该构造方法旨在保证系统重创建时不会因反射不到该方法而crash，没有实际功能，即重创建的dialog也会立即dismiss掉")
    constructor() : this({
        it.dismiss()
    })

    override fun getLayoutId() = R.layout.layout_compose

    /**
     * The cast requires the root view of layout_compose to be a ComposeView.
     */
    override fun initView() {
        (rootView as ComposeView).setContent { content.invoke(this) }
    }
}

/** The full-screen dialog that shows Compose content, as the dialog processors name it. */
typealias ComposeDialog = ComposeKernelDialog
