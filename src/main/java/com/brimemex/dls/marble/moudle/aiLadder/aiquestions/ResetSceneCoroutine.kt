/*
 * Any actionTrigger value other than 2, the value ClosePopupAction sets, leaves all state
 * unchanged.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions

// 状态为 2 时隐藏对话框并执行确认
internal suspend fun QLadderAITestViewModel.resetSceneCoroutine() {
    if (actionTrigger.value == 2) {
        retryDialogState.value = false
        onTipConfirm()
    }
}
