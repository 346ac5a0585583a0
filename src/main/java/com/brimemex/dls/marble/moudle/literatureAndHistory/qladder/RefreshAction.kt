/*
 * Click handler that calls the activity's showWechatAddDialog with the navigation progress as read
 * at click time, which may be null.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.runtime.State
import app.question2.NavigateProgress

class RefreshAction(
    private val activity: QLadderHomePageActivity,
    private val state: State<NavigateProgress?>
) :
    () -> Unit {


    private fun refresh() {
        activity.showWechatAddDialog(state.value)
    }


    override fun invoke() {
        refresh()
    }

}
