/*
 * Pairs a target position with whether to open the node detail dialog.
 */
package app.timeline.model

data class GoToPosition(
        val position: Int,
        /** 是否打开节点详情弹窗 */
        val openDialog: Boolean,
)
