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
        // With no report the id falls back to 0, and a null node key is passed as empty. The
        // dialog closes after the call either way.
        val viewModel = AILadderNewsPracticeReportFragment.getReportViewModelOf(fragment)
        val examRecordId = AILadderNewsPracticeReportFragment.getReport(fragment)?.examRecordId ?: 0L
        viewModel.deleteReportText(examRecordId, treeNode.key.orEmpty())
        dialog.dismiss()
    }
}
