package com.brimemex.dls.marble.moudle.aiLadder.news

import app.certificate.TreeNodeItem
import com.brimemex.dls.marble.compose.support.ComposeKernelDialog

// 提交当前节点对应的报告操作后关闭弹窗
class ActionWindowSubmit(
    private val fragment: AILadderNewsPracticeReportFragment,
    private val treeNode: TreeNodeItem,
    private val dialog: ComposeKernelDialog,
) : () -> Unit {
    override fun invoke() {
        // The fragment's own delete path (a missing id is sent as 0, a null node key as empty).
        // The dialog closes after the call either way.
        fragment.onDeleteClick(treeNode)
        dialog.dismiss()
    }
}
