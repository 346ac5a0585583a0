/*
 * A refresh step that does nothing on its first invocation and forces a view model refresh on each
 * later one, ignoring failures.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui.clonevoice.select

import kotlin.jvm.internal.Ref

/**
 * onCreate 里的自动刷新（跳过首次）。
 */
class OnCreateCoroutine(
    private val isFirst: Ref.BooleanRef,
    private val activity: AiLadderCloneUserVoiceSelectActivity,
) {

    suspend fun invoke(){
        // The Ref is shared with its creator, so clearing it persists across invocations.
        if (isFirst.element) {
            isFirst.element = false
        } else {
            runCatching {
                activity.viewModel.refresh(forceRefresh = true)
            }
        }
    }

}
