/*
 * Calls the activity's showWechatAddDialog with the progress value read at click time, not at
 * construction.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.MutableState
import app.question2.NavigateProgress

class RefreshLadderAction(
    private val activity: QLadderHomePageActivity,
    private val state: MutableState<NavigateProgress>
) : Function0<Unit> {
    override fun invoke() {
        this.activity.showWechatAddDialog(this.state.value)
    }
}
